// A small replacement of the ksoap2 client library: one named request parameter.
package org.ksoap2.serialization;

/**
 * Name and value of one parameter of a request. The type is kept but not used: every value is
 * written as the text of its toString.
 */
public class PropertyInfo {

	String name;
	Object value;
	Object type;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * The type is stored and never read here, unlike ksoap2, which uses it when writing the value.
	 */
	public void setType(Object type) {
		this.type = type;
	}
}
