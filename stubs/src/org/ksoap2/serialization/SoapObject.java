// A small replacement of the ksoap2 client library: a SOAP element with named properties.
package org.ksoap2.serialization;

import java.util.ArrayList;

/**
 * An element with ordered, named properties. A request is built with addProperty; an answer's
 * element with child elements reads as one named "anyType". Each property value is either a
 * nested SoapObject or a String (the text of a text element).
 */
public class SoapObject {

	private final String namespace;
	private final String name;
	private final ArrayList<String> names = new ArrayList<String>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	String getNamespace() {
		return namespace;
	}

	String getName() {
		return name;
	}

	String getPropertyName(int index) {
		return names.get(index);
	}

	/**
	 * This returns nothing, unlike ksoap2, whose addProperty returns the SoapObject so that calls
	 * can be chained.
	 */
	public void addProperty(PropertyInfo propertyInfo) {
		addProperty(propertyInfo.name, propertyInfo.value);
	}

	void addProperty(String propertyName, Object value) {
		names.add(propertyName);
		values.add(value);
	}

	/** Throws IndexOutOfBoundsException for an index past the last property. */
	public Object getProperty(int index) {
		return values.get(index);
	}

	/** The first property of that name; throws RuntimeException when there is none. */
	public Object getProperty(String propertyName) {
		int index = names.indexOf(propertyName);
		if (index < 0) {
			throw new RuntimeException("illegal property: " + propertyName);
		}
		return values.get(index);
	}

	public boolean hasProperty(String propertyName) {
		return names.contains(propertyName);
	}

	public int getPropertyCount() {
		return values.size();
	}

	/** For example "anyType{vendor=Dar A; }", or "anyType{}" with no properties. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append('{');
		for (int i = 0; i < values.size(); i++) {
			sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
		}
		return sb.append('}').toString();
	}
}
