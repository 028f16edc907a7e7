/*
 * Gson fills one field per value; absent fields keep their defaults, null for the lists and 0 for
 * integer, so each exercise reads only its own field.
 */
import java.util.ArrayList;

/**
 * One argument value. The test file sets only the field that its exercise reads.
 */
public class Value {

	private ArrayList<Integer> integerList;

	private ArrayList<String> stringList;

	private ArrayList<Double> doubleList;

	private int integer;

	public ArrayList<Integer> getIntegerList() {
		return integerList;
	}

	public ArrayList<String> getStringList() {
		return stringList;
	}

	public ArrayList<Double> getDoubleList() {
		return doubleList;
	}

	public int getInteger() {
		return integer;
	}
}
