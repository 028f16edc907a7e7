/**
 * The values that one argument of an exercise takes, one test case each.
 */
public class Parameter {

	/**
	 * Its length multiplies into the exercise's case count, so a length of 0 makes it 0.
	 */
	private Value[] values;

	public Value[] getValues() {
		return values;
	}
}
