/*
 * Answers ten list exercises with independent, stateless methods that Grader calls once per test
 * case. GraderTest expects every case of config/tests.json to pass, and FaultySubmission overrides
 * two of these methods.
 */
import java.util.ArrayList;
import java.util.Collections;

/**
 * The submission that Grader grades. Replace these answers with your own.
 */
public class Exercises {

	/**
	 * True when a and b have equal first elements or equal last elements; false when either is
	 * empty.
	 */
	public boolean commonEnd(ArrayList<Integer> a, ArrayList<Integer> b) {
		// Checked first, since get(0) on an empty list throws.
		if (a.size() == 0 || b.size() == 0) {
			return false;
		}
		int firstA = a.get(0);
		int firstB = b.get(0);
		int lastA = a.get(a.size() - 1);
		int lastB = b.get(b.size() - 1);
		return firstA == firstB || lastA == lastB;
	}

	/**
	 * A new list of the first n elements followed by the last n; empty when n is negative or
	 * greater than the size.
	 */
	public ArrayList<String> endsMeet(ArrayList<String> values, int n) {
		ArrayList<String> ends = new ArrayList<>();
		if (n >= 0 && n <= values.size()) {
			for (int i = 0; i < n; i++) {
				ends.add(values.get(i));
			}
			// Starting at size - n makes the two halves overlap when 2n exceeds the size: [a, b,
			// c] with n = 2 gives [a, b] then [b, c].
			for (int i = values.size() - n; i < values.size(); i++) {
				ends.add(values.get(i));
			}
		}
		return ends;
	}

	/**
	 * The largest element minus the smallest.
	 */
	public int difference(ArrayList<Integer> numbers) {
		// Sorting a copy leaves the caller's list in its own order.
		ArrayList<Integer> sorted = new ArrayList<>(numbers);
		Collections.sort(sorted);
		return sorted.get(sorted.size() - 1) - sorted.get(0);
	}

	/**
	 * The largest element.
	 */
	public double biggest(ArrayList<Double> numbers) {
		return Collections.max(numbers);
	}

	/**
	 * A new list of the middle element of an odd-sized list, or the two middle elements of an
	 * even-sized one; empty for an empty list.
	 */
	public ArrayList<String> middle(ArrayList<String> values) {
		// Size 4 gives half 2 and subList(1, 3), the two middle elements; size 3 gives half 1 and
		// subList(1, 2).
		int half = values.size() / 2;
		if (values.isEmpty()) {
			return new ArrayList<>();
		} else if (values.size() % 2 == 1) {
			return new ArrayList<>(values.subList(half, half + 1));
		}
		return new ArrayList<>(values.subList(half - 1, half + 1));
	}

	/**
	 * True when every element is greater than the one before it.
	 */
	public boolean increasing(ArrayList<Integer> numbers) {
		int i = 0;
		// i stops at the first pair that does not rise; empty and one-element lists return true.
		while (i + 1 < numbers.size() && numbers.get(i) < numbers.get(i + 1)) {
			i++;
		}
		return i + 1 >= numbers.size();
	}

	/**
	 * True when every pair of neighbouring elements holds x at least once.
	 */
	public boolean everywhere(ArrayList<Integer> numbers, int x) {
		// Seeded with true so the first element passes on its own; a non-x element fails only when
		// it follows another non-x element.
		boolean previousIsX = true;
		for (Integer number: numbers) {
			boolean isX = number.equals(x);
			if (!isX && !previousIsX) {
				return false;
			}
			previousIsX = isX;
		}
		return true;
	}

	/**
	 * True when every element is exactly one more than the one before it.
	 */
	public boolean consecutive(ArrayList<Integer> numbers) {
		if (numbers.isEmpty()) {
			return true;
		}
		int start = numbers.get(0);
		// Element i must equal start + i: [4, 5, 7] fails at i = 2, since 7 is not 6.
		for (int i = 0; i < numbers.size(); i++) {
			if (numbers.get(i) != start + i) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True when one cut splits the list into two non-empty parts with equal sums.
	 */
	public boolean balance(ArrayList<Integer> numbers) {
		int left = 0;
		// right starts as the whole sum and each step moves one element to left; stopping before
		// the last element keeps both parts non-empty. For [1, 1, 1, 2, 1], after three elements
		// left is 3 and right is 3.
		int right = numbers.stream().mapToInt(Integer::intValue).sum();
		for (int i = 0; i + 1 < numbers.size(); i++) {
			left += numbers.get(i);
			right -= numbers.get(i);
			if (left == right) {
				return true;
			}
		}
		return false;
	}

	/**
	 * How many runs of two or more equal neighbouring strings the list holds.
	 */
	public int clumps(ArrayList<String> values) {
		int count = 0;
		int start = 0;
		while (start < values.size()) {
			int end = start + 1;
			// start then jumps to end, so each run is counted once, however long it is.
			while (end < values.size() && values.get(end).equals(values.get(start))) {
				end++;
			}
			if (end - start > 1) {
				count++;
			}
			start = end;
		}
		return count;
	}
}
