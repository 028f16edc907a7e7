/**
 * One exercise of config/tests.json: its name and one parameter per argument, in argument order.
 */
public class Exercise {

	private String name;

	/**
	 * The number of test cases is the product of these parameters' value counts.
	 */
	private Parameter[] parameters;

	public String getName() {
		return name;
	}

	public Parameter[] getParameters() {
		return parameters;
	}
}
