/*
 * Gives the expected answer for each exercise, with the same method names and parameter types as
 * Exercises so one test case can be passed to both. The methods share no state.
 */
import java.util.ArrayList;

/**
 * The reference answers that Grader compares each submission with.
 */
public class Staff {

	public boolean commonEnd(ArrayList<Integer> a, ArrayList<Integer> b) {
		if (a.isEmpty() || b.isEmpty()) {
			return false;
		}
		// equals compares Integer values; == would compare references, which differ for values
		// such as the 1000 that StaffTest uses.
		return a.get(0).equals(b.get(0)) || a.get(a.size() - 1).equals(b.get(b.size() - 1));
	}

	public ArrayList<String> endsMeet(ArrayList<String> values, int n) {
		ArrayList<String> result = new ArrayList<>();
		if (n < 0 || n > values.size()) {
			return result;
		}
		result.addAll(values.subList(0, n));
		// When 2n exceeds the size, the two sublists overlap, so middle elements repeat.
		result.addAll(values.subList(values.size() - n, values.size()));
		return result;
	}

	public int difference(ArrayList<Integer> numbers) {
		// Both bounds are seeded with the first element, so the list must not be empty.
		int min = numbers.get(0);
		int max = numbers.get(0);
		for (int number: numbers) {
			min = Math.min(min, number);
			max = Math.max(max, number);
		}
		return max - min;
	}

	public double biggest(ArrayList<Double> numbers) {
		double max = numbers.get(0);
		for (double number: numbers) {
			max = Math.max(max, number);
		}
		return max;
	}

	public ArrayList<String> middle(ArrayList<String> values) {
		ArrayList<String> result = new ArrayList<>();
		int size = values.size();
		if (size > 0) {
			if (size % 2 == 0) {
				// For an even size the left middle element goes in before size / 2, giving [b, c]
				// for [a, b, c, d].
				result.add(values.get(size / 2 - 1));
			}
			result.add(values.get(size / 2));
		}
		return result;
	}

	public boolean increasing(ArrayList<Integer> numbers) {
		for (int i = 1; i < numbers.size(); i++) {
			if (numbers.get(i) <= numbers.get(i - 1)) {
				return false;
			}
		}
		return true;
	}

	public boolean everywhere(ArrayList<Integer> numbers, int x) {
		for (int i = 1; i < numbers.size(); i++) {
			if (numbers.get(i - 1) != x && numbers.get(i) != x) {
				return false;
			}
		}
		return true;
	}

	public boolean consecutive(ArrayList<Integer> numbers) {
		for (int i = 1; i < numbers.size(); i++) {
			if (numbers.get(i) != numbers.get(i - 1) + 1) {
				return false;
			}
		}
		return true;
	}

	public boolean balance(ArrayList<Integer> numbers) {
		int total = 0;
		for (int number: numbers) {
			total += number;
		}
		int left = 0;
		for (int i = 0; i < numbers.size() - 1; i++) {
			left += numbers.get(i);
			// 2 * left == total holds exactly when left equals the sum still to its right.
			if (2 * left == total) {
				return true;
			}
		}
		return false;
	}

	public int clumps(ArrayList<String> values) {
		int count = 0;
		for (int i = 1; i < values.size(); i++) {
			boolean same = values.get(i).equals(values.get(i - 1));
			// A run is counted at its first equal pair, where the element before the pair differs;
			// i == 1 has no element before it, which also avoids get(-1).
			if (same && (i == 1 || !values.get(i - 1).equals(values.get(i - 2)))) {
				count++;
			}
		}
		return count;
	}
}
