/*
 * Checks Staff's reference answers directly against hand-worked results, covering empty and
 * one-element lists, negative numbers and out-of-range n.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

public class StaffTest {

	private final Staff staff = new Staff();

	@SafeVarargs
	private static <T> ArrayList<T> list(T... elements) {
		// Arrays.asList is fixed-size and not an ArrayList, so it is copied to match Staff's
		// parameter types.
		return new ArrayList<>(Arrays.asList(elements));
	}

	@Test
	void commonEnd() {
		// 1000 and 2000 lie outside the Integer cache, so only a value comparison passes.
		assertTrue(staff.commonEnd(list(1000, 2), list(1000, 3)));
		assertTrue(staff.commonEnd(list(1, 2000), list(2000)));
		assertFalse(staff.commonEnd(list(1, 2), list(3, 4)));
		assertFalse(staff.commonEnd(list(1), list()));
	}

	@Test
	void endsMeet() {
		ArrayList<String> values = list("a", "b", "c");
		assertEquals(List.of(), staff.endsMeet(values, -1));
		assertEquals(List.of(), staff.endsMeet(values, 0));
		assertEquals(List.of("a", "b", "b", "c"), staff.endsMeet(values, 2));
		assertEquals(List.of(), staff.endsMeet(values, 4));
		// The input list must be left unchanged.
		assertEquals(List.of("a", "b", "c"), values);
	}

	@Test
	void difference() {
		assertEquals(17, staff.difference(list(3, -7, 10)));
		// All values are negative: -2 - (-9) is 7.
		assertEquals(7, staff.difference(list(-2, -9, -4)));
	}

	@Test
	void biggest() {
		assertEquals(-1.25, staff.biggest(list(-3.5, -1.25, -8.0)));
	}

	@Test
	void middle() {
		assertEquals(List.of("b"), staff.middle(list("a", "b", "c")));
		assertEquals(List.of("b", "c"), staff.middle(list("a", "b", "c", "d")));
		assertEquals(List.of(), staff.middle(list()));
	}

	@Test
	void increasing() {
		assertTrue(staff.increasing(list(1, 2, 3)));
		assertFalse(staff.increasing(list(1, 2, 2, 3)));
		assertTrue(staff.increasing(list(5)));
	}

	@Test
	void everywhere() {
		assertTrue(staff.everywhere(list(1, 2, 1, 3), 1));
		// The pair 2, 2 holds no 1.
		assertFalse(staff.everywhere(list(1, 2, 2, 1), 1));
		assertTrue(staff.everywhere(list(7), 1));
	}

	@Test
	void consecutive() {
		assertTrue(staff.consecutive(list(4, 5, 6)));
		assertFalse(staff.consecutive(list(4, 5, 7)));
	}

	@Test
	void balance() {
		assertTrue(staff.balance(list(1, 1, 1, 2, 1)));
		assertFalse(staff.balance(list(2, 1, 1, 2, 1)));
		// A single element has no cut into two non-empty parts, so 0 = 0 does not count.
		assertFalse(staff.balance(list(0)));
	}

	@Test
	void clumps() {
		// Runs aa, bbb and the final aa make 3; the lone c is not a run.
		assertEquals(3, staff.clumps(list("a", "a", "b", "b", "b", "c", "a", "a")));
	}
}
