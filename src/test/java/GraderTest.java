/*
 * Tests Grader from outside. The per-exercise test runs Grader.main in this JVM and reads its
 * captured output. Paths that end the process run Grader in a child JVM. Reflection puts
 * FaultySubmission into Grader's private student field and calls one private grading method
 * directly. Expected counts come from config/tests.json through a relative path, so the tests need
 * the project directory as the working directory.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

public class GraderTest {

	/**
	 * Runs the action with System.out captured and returns what it printed.
	 */
	private static String capture(Runnable action) {
		// Restoring in finally keeps later tests printing to the real console even when the action
		// throws.
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			System.setOut(original);
		}
		return out.toString();
	}

	/**
	 * Starts Grader in a child JVM, since printUsage ends the process, and returns its output.
	 */
	private static String runChild(File folder, String... args) throws Exception {
		ArrayList<String> command = new ArrayList<>();
		// Using the same java binary and class path lets the child load the compiled Grader and
		// Gson.
		command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
		command.add("-cp");
		command.add(System.getProperty("java.class.path"));
		command.add("Grader");
		command.addAll(List.of(args));
		// The working directory decides where the relative path config/tests.json resolves.
		// Merging stderr puts exception text into output.
		Process process = new ProcessBuilder(command).directory(folder).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from blocking on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		// Every run must exit with status 0, including the usage and missing-file runs.
		assertEquals(0, process.waitFor(), output);
		return output;
	}

	@ParameterizedTest
	@ValueSource(strings = {"commonEnd", "endsMeet", "difference", "biggest", "middle", "increasing",
			"everywhere", "consecutive", "balance", "clumps"})
	void gradesEveryCaseOfTheExercise(String name) throws Exception {
		int cases = 0;
		Exercise[] exercises;
		try (FileReader reader = new FileReader("config/tests.json")) {
			exercises = new Gson().fromJson(reader, Exercise[].class);
		}
		for (Exercise exercise: exercises) {
			// cases is the product of each parameter's value count, so one list and three integers
			// give 3. A name absent from the file leaves 0, which the assertion below rejects.
			if (exercise.getName().equals(name)) {
				cases = 1;
				for (Parameter parameter: exercise.getParameters()) {
					cases *= parameter.getValues().length;
				}
			}
		}
		assertTrue(cases > 1);

		String output = capture(() -> Grader.main(new String[] {name}));

		assertTrue(output.contains("Start : " + name + "."), output);
		assertFalse(output.contains("-- Fail."), output);
		assertTrue(output.trim().endsWith("End   : " + name + ". Passed " + cases + " out of " + cases + " test cases."), output);
	}

	@Test
	void printsUsageForNoNameTwoNamesAndAnUnknownName() throws Exception {
		// The project directory, so the child finds the real config/tests.json.
		File root = new File(".");
		String none = runChild(root);
		String two = runChild(root, "clumps", "middle");
		String unknown = runChild(root, "clump");

		assertTrue(none.contains("No exercise provided."), none);
		assertTrue(two.contains("No exercise provided."), two);
		assertFalse(two.contains("Start :"), two);
		assertTrue(unknown.contains("Unrecognized exercise: clump"), unknown);
		for (String output: new String[] {none, two, unknown}) {
			// Each usage message must list the exercises, checked here by the first and last
			// names.
			assertTrue(output.contains("  - commonEnd") && output.contains("  - clumps"), output);
		}
	}

	@Test
	void reportsAMissingTestFileAndGradesNothing() throws Exception {
		// A new temporary directory has no config folder, so reading the test file fails before
		// any exercise starts.
		String output = runChild(Files.createTempDirectory("grader").toFile(), "clumps");

		assertTrue(output.contains("java.io.FileNotFoundException: config/tests.json"), output);
		assertFalse(output.contains("Start :"), output);
	}

	/**
	 * A submission that answers middle wrongly for a list of three and crashes on endsMeet with n = 2.
	 */
	static class FaultySubmission extends Exercises {

		@Override
		public ArrayList<String> middle(ArrayList<String> values) {
			// For three elements the whole list comes back instead of its middle.
			return values.size() == 3 ? new ArrayList<>(values) : super.middle(values);
		}

		@Override
		public ArrayList<String> endsMeet(ArrayList<String> values, int n) {
			if (n == 2) {
				throw new IllegalStateException();
			}
			return super.endsMeet(values, n);
		}
	}

	/**
	 * Runs one private grading method of a Grader that grades FaultySubmission.
	 */
	private static String grade(String name, String parameters) throws Exception {
		Grader grader = new Grader();
		// This needs Grader to have a private field named student and one private method per
		// exercise that takes an Exercise.
		Field student = Grader.class.getDeclaredField("student");
		student.setAccessible(true);
		student.set(grader, new FaultySubmission());
		Method method = Grader.class.getDeclaredMethod(name, Exercise.class);
		method.setAccessible(true);
		// The JSON is built by hand, so parameters must already be a JSON array of objects that
		// each hold a values array.
		Exercise exercise = new Gson().fromJson("{\"name\": \"" + name + "\", \"parameters\": " + parameters + "}", Exercise.class);
		return capture(() -> {
			try {
				method.invoke(grader, exercise);
			} catch (ReflectiveOperationException e) {
				// Runnable cannot throw checked exceptions, so reflection failures are rethrown
				// unchecked.
				throw new IllegalStateException(e);
			}
		});
	}

	@Test
	void reportsAWrongAnswerAndACrash() throws Exception {
		// One parameter with two values gives two cases: [x] passes and prints no Test Case line,
		// while [a, b, c] fails as case 2.
		String middle = grade("middle", "[{\"values\": [{\"stringList\": [\"x\"]}, {\"stringList\": [\"a\", \"b\", \"c\"]}]}]");
		// One list times three integers gives three cases; n = 2 throws, so that case reports a
		// crash, with Staff's [a, b, b, c] as the expected result.
		String endsMeet = grade("endsMeet", "[{\"values\": [{\"stringList\": [\"a\", \"b\", \"c\"]}]},"
				+ " {\"values\": [{\"integer\": 0}, {\"integer\": 2}, {\"integer\": 3}]}]");

		assertTrue(middle.contains("Test Case: 2 -- Fail.\n  - call: middle([a, b, c])\n  - expected: [b]\n  - actual: [a, b, c]"), middle);
		assertFalse(middle.contains("Test Case: 1 "), middle);
		assertTrue(middle.contains("End   : middle. Passed 1 out of 2 test cases."), middle);
		assertTrue(endsMeet.contains("Test Case: 2 -- Fail.\n  - call: endsMeet([a, b, c], 2)\n  - expected: [a, b, b, c]\n  - actual: program crashed"), endsMeet);
		assertTrue(endsMeet.contains("End   : endsMeet. Passed 2 out of 3 test cases."), endsMeet);
	}
}
