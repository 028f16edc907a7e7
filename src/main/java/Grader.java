/*
 * Runs a command-line grader that checks one chosen exercise by comparing an implementation under
 * test against a reference implementation. `main` reads test definitions from config/tests.json
 * with Gson into Exercise objects and checks the single argument against the known names. It then
 * hands each Exercise with that name to the matching per-exercise method. Each of those methods
 * pulls the parameter value lists from the Exercise and runs one case per value, or per pair of
 * values when there are two parameters. It calls Staff first and Exercises second, prints a
 * failure block for mismatches or exceptions, and ends with a passed-out-of-total summary.
 */
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Grader {

	/**
	 * Reference implementation; its return value is the expected result for every case.
	 */
	private Staff staff;
	
	/**
	 * Implementation being graded; its return value is compared against the staff result for the
	 * same inputs.
	 */
	private Exercises student;

	/**
	 * Names accepted as the command-line argument; main checks membership here before dispatching,
	 * so this list, the switch cases and the printUsage listing must be kept in step.
	 */
	private static String[] methods = {
		"commonEnd",
		"endsMeet",
		"difference",
		"biggest",
		"middle",
		"increasing",
		"everywhere",
		"consecutive",
		"balance",
		"clumps"		
	};

	public static void main(String[] args) {

		Grader grader = new Grader();
		
		try {
			// Only exactly one argument is used; with zero or several arguments the name becomes
			// empty, which printUsage reports as no exercise provided.
			String method = args.length == 1 ? args[0] : "";
			Exercise[] exercises;
			// The path is relative to the working directory, and try-with-resources closes the
			// reader even when parsing throws.
			try (FileReader reader = new FileReader("config/tests.json")) {
				// The file is parsed before the argument is validated, so a missing or malformed
				// file is reported through a stack trace even when the argument is also wrong.
				exercises = new Gson().fromJson(reader, Exercise[].class);
			}
			
			// printUsage ends the process, so the loop below only runs for a recognised name.
			if (method.length() == 0 || !contains(methods, method)) {
				printUsage(method);
			}
			
			// Every entry whose name matches is run, so a name repeated in the JSON is graded once
			// per entry, and a recognised name with no entry prints nothing at all.
			for (Exercise exercise: exercises) {
				if (method.equals(exercise.getName())) {
					switch (exercise.getName()) {
						case "commonEnd": grader.commonEnd(exercise); break;
						case "endsMeet": grader.endsMeet(exercise); break;
						case "difference": grader.difference(exercise); break;
						case "biggest": grader.biggest(exercise); break;
						case "middle": grader.middle(exercise); break;
						case "increasing": grader.increasing(exercise); break;
						case "everywhere": grader.everywhere(exercise); break;
						case "consecutive": grader.consecutive(exercise); break;
						case "balance": grader.balance(exercise); break;
						case "clumps": grader.clumps(exercise); break;
						// Reached only if a name is added to methods without a matching case here,
						// because the contains check has already filtered the argument.
						default: printUsage(exercise.getName()); break;
					}
				}
			}
		} catch (JsonSyntaxException e) {
			// Parse and I/O failures print a stack trace and end main without grading anything.
			e.printStackTrace();
		} catch (JsonIOException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			// FileNotFoundException has to be caught before IOException, its superclass, or the
			// later catch would make this one unreachable and the code would not compile.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Linear search using equals; a null target never matches because String.equals(null) is
	 * false.
	 */
	private static boolean contains(String[] list, String target) {
		for (String str: list) {
			if (str.equals(target)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Prints why the argument was rejected, then the list of valid names, then terminates the JVM
	 * with status 0, so callers never continue after it.
	 */
	private static void printUsage(String exercise) {
		if (exercise == null || exercise.length() <= 0) {
			System.out.println("\nNo exercise provided.");
		} else if (exercise != null && exercise.length() > 0) {
			System.out.println("\nUnrecognized exercise: " + exercise);
		}
		
		System.out.println("\nAvailable exsercises: ");
		System.out.println("  - commonEnd");
		System.out.println("  - endsMeet");
		System.out.println("  - difference");
		System.out.println("  - biggest");
		System.out.println("  - middle");
		System.out.println("  - increasing");
		System.out.println("  - everywhere");
		System.out.println("  - consecutive");
		System.out.println("  - balance");
		System.out.println("  - clumps");
		
		System.exit(0);
	}
	
	/**
	 * One staff and one student instance are shared by every case of a run, so any state either
	 * keeps carries over between calls.
	 */
	public Grader() {
		staff = new Staff();
		student = new Exercises();
	}
	
	/**
	 * Runs the cross product of the two parameter lists: with 3 values for the first and 2 for the
	 * second, 6 cases run, numbered 1 to 6 in nested-loop order.
	 */
	private void commonEnd(Exercise exercise) {
		
		System.out.println("\nStart : commonEnd.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] aValues = exercise.getParameters()[0].getValues();
		Value[] bValues = exercise.getParameters()[1].getValues();
		
		for (Value aValue: aValues) {
			ArrayList<Integer> aList = aValue.getIntegerList();
				
			for (Value bValue: bValues) {
				ArrayList<Integer> bList = bValue.getIntegerList();
			
				// These placeholders are what the failure block prints as expected if the staff
				// call itself throws.
				boolean expected = false;
				boolean actual = false;
				
				try {
					// Staff is called before student, so when only the student call throws, the
					// catch block still shows the real expected value.
					expected = staff.commonEnd(aList, bList);
					actual = student.commonEnd(aList, bList);
				
					if (expected != actual) {
						System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
						System.out.println("  - call: commonEnd(" + Arrays.toString(aList.toArray()) + ", " + Arrays.toString(bList.toArray()) + ")");
						System.out.println("  - expected: " + expected);
						System.out.println("  - actual: " + actual);
					} else {
						passed++;
					}
				} catch (Exception e) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: commonEnd(" + Arrays.toString(aList.toArray()) + ", " + Arrays.toString(bList.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: program crashed");
				}
				 
				// Incremented outside the try, so crashed cases still count toward the total and
				// advance the case number.
				tests++;
			}
		}
		System.out.println("\nEnd   : commonEnd. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * First parameter supplies string lists and the second supplies integers; each list is tried
	 * with each integer.
	 */
	private void endsMeet(Exercise exercise) {
		
		System.out.println("\nStart : endsMeet.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		Value[] nValues = exercise.getParameters()[1].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<String> strings = arrayValue.getStringList();
			
			for (Value nValue: nValues) {
				int n = nValue.getInteger();
				
				ArrayList<String> expected = null;
				ArrayList<String> actual = null;
				
				try {
					expected = staff.endsMeet(strings, n);
					actual = student.endsMeet(strings, n);
					
					// Uses isEqual for an order-sensitive, element-by-element comparison, because
					// reference identity would fail even for identical contents.
					if (!isEqual(expected, actual)) {
						System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
						System.out.println("  - call: endsMeet(" + Arrays.toString(strings.toArray()) + ", " + n + ")");
						System.out.println("  - expected: " + Arrays.toString(expected.toArray()));
						// ArrayList.toString prints the same bracketed form as Arrays.toString, so
						// expected and actual line up visually.
						System.out.println("  - actual: " + actual);
					} else {
						passed++;
					}
				} catch (Exception e) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: endsMeet(" + Arrays.toString(strings.toArray()) + ", " + n + ")");
					System.out.println("  - expected: " + Arrays.toString(expected.toArray()));
					System.out.println("  - actual: program crashed");
				}
				
				tests++;
			}
		}
		System.out.println("\nEnd   : endsMeet. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Single parameter, so one case runs per value with no cross product.
	 */
	private void difference(Exercise exercise) {
		
		System.out.println("\nStart : difference.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Integer> numbers = arrayValue.getIntegerList();

			// -1 is only a placeholder that gets printed as expected when the staff call throws
			// before assigning.
			int expected = -1;
			int actual = -1;
			
			try {
				expected = staff.difference(numbers);
				actual = student.difference(numbers);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: difference(" + Arrays.toString(numbers.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: difference(" + Arrays.toString(numbers.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}
			
			tests++;
		}
		System.out.println("\nEnd   : difference. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Results are compared with != and no tolerance, so any difference in the double values fails;
	 * NaN from both sides also fails because NaN never equals itself.
	 */
	private void biggest(Exercise exercise) {
		
		System.out.println("\nStart : biggest.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Double> numbers = arrayValue.getDoubleList();

			double expected = -1;
			double actual = -1;
			
			try {
				expected = staff.biggest(numbers);
				actual = student.biggest(numbers);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: biggest(" + Arrays.toString(numbers.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: biggest(" + Arrays.toString(numbers.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}			
			tests++;
		}
		System.out.println("\nEnd   : biggest. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Single list parameter; the list result is compared with isEqual, as in endsMeet.
	 */
	private void middle(Exercise exercise) {
		
		System.out.println("\nStart : middle.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<String> strings = arrayValue.getStringList();

			ArrayList<String> expected = null;
			ArrayList<String> actual = null;
			
			try {
				expected = staff.middle(strings);
				actual = student.middle(strings);
				
				if (!isEqual(expected, actual)) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: middle(" + Arrays.toString(strings.toArray()) + ")");
					System.out.println("  - expected: " + Arrays.toString(expected.toArray()));
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: middle(" + Arrays.toString(strings.toArray()) + ")");
				System.out.println("  - expected: " + Arrays.toString(expected.toArray()));
				System.out.println("  - actual: program crashed");
			}		
			tests++;
		}
		System.out.println("\nEnd   : middle. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * One case per integer list; the boolean results must match exactly.
	 */
	private void increasing(Exercise exercise) {
		
		System.out.println("\nStart : increasing.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Integer> numbers = arrayValue.getIntegerList();

			boolean expected = false;
			boolean actual = false;
			
			try {
				expected = staff.increasing(numbers);
				actual = student.increasing(numbers);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: increasing(" + Arrays.toString(numbers.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: increasing(" + Arrays.toString(numbers.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}		
			tests++;
		}
		System.out.println("\nEnd   : increasing. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Cross product of integer lists and x values: 4 lists and 3 values of x give 12 cases.
	 */
	private void everywhere(Exercise exercise) {
		
		System.out.println("\nStart : everywhere.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		Value[] xValues = exercise.getParameters()[1].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Integer> numbers = arrayValue.getIntegerList();
			
			for (Value xValue: xValues) {
				int x = xValue.getInteger();
				
				boolean expected = false;
				boolean actual = false;
				
				try {
					expected = staff.everywhere(numbers, x);
					actual = student.everywhere(numbers, x);
					
					if (expected != actual) {
						System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
						System.out.println("  - call: everywhere(" + Arrays.toString(numbers.toArray()) + ", " + x + ")");
						System.out.println("  - expected: " + expected);
						System.out.println("  - actual: " + actual);
					} else {
						passed++;
					}
				} catch (Exception e) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: everywhere(" + Arrays.toString(numbers.toArray()) + ", " + x + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: program crashed");
				}		
				tests++;
			}
		}
		System.out.println("\nEnd   : everywhere. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * One case per integer list, following the same compare and report steps as increasing.
	 */
	private void consecutive(Exercise exercise) {
		
		System.out.println("\nStart : consecutive.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Integer> numbers = arrayValue.getIntegerList();
			
			boolean expected = false;
			boolean actual = false;
			
			try {
				expected = staff.consecutive(numbers);
				actual = student.consecutive(numbers);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: consecutive(" + Arrays.toString(numbers.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: consecutive(" + Arrays.toString(numbers.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}		
			tests++;
		}
		System.out.println("\nEnd   : consecutive. Passed " + passed + " out of " + tests + " test cases.");
	}

	/**
	 * One case per integer list; a staff or student exception is reported as a crash and still
	 * counted.
	 */
	private void balance(Exercise exercise) {
		
		System.out.println("\nStart : balance.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<Integer> numbers = arrayValue.getIntegerList();
			
			boolean expected = false;
			boolean actual = false;
			
			try {
				expected = staff.balance(numbers);
				actual = student.balance(numbers);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: balance(" + Arrays.toString(numbers.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: balance(" + Arrays.toString(numbers.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}	
			tests++;
		}		
		System.out.println("\nEnd   : balance. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Takes string lists but expects an int result; -1 is again only a printed placeholder.
	 */
	private void clumps(Exercise exercise) {
		
		System.out.println("\nStart : clumps.");
		
		int tests = 0;
		int passed = 0;
		
		Value[] arrayValues = exercise.getParameters()[0].getValues();
		
		for (Value arrayValue: arrayValues) {
			ArrayList<String> strings = arrayValue.getStringList();
			
			int expected = -1;
			int actual = -1;
			
			try {
				expected = staff.clumps(strings);
				actual = student.clumps(strings);
				
				if (expected != actual) {
					System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
					System.out.println("  - call: clumps(" + Arrays.toString(strings.toArray()) + ")");
					System.out.println("  - expected: " + expected);
					System.out.println("  - actual: " + actual);
				} else {
					passed++;
				}
			} catch (Exception e) {
				System.out.println("\nTest Case: " + (tests + 1) + " -- Fail.");
				System.out.println("  - call: clumps(" + Arrays.toString(strings.toArray()) + ")");
				System.out.println("  - expected: " + expected);
				System.out.println("  - actual: program crashed");
			}
			tests++;
		}	
		System.out.println("\nEnd   : clumps. Passed " + passed + " out of " + tests + " test cases.");
	}
	
	/**
	 * Returns true for two nulls and false when exactly one is null. Otherwise it compares sizes,
	 * then elements pairwise with equals, so order matters: [a, b] against [b, a] fails at index
	 * 0.
	 */
	private boolean isEqual(ArrayList<String> first, ArrayList<String> second) {
		if (first == null && second == null) {
			return true;
		}
		if (first == null && second != null) {
			return false;
		}
		if (first != null && second == null) {
			return false;
		}
		if (first.size() != second.size()) {
			return false;
		}
		for (int i = 0; i < first.size(); i++) {
			if (!first.get(i).equals(second.get(i))) {
				return false;
			}
		}
		return true;
	}
}
