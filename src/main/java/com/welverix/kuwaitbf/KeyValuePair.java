/*
 * Holds a mutable key string and value string. The constructor sets both through the setters, so
 * any check added to a setter also applies at construction.
 */
package com.welverix.kuwaitbf;

public class KeyValuePair {

	private String key;
	private String value;
	
	public KeyValuePair(final String key,
						final String value) {
	
		super();
		this.setKey(key);
		this.setValue(value);
	}
	
	public String getValue() {
	
		return this.value;
	}
	
	public void setKey(final String key) {
	
		this.key = key;
	}
	
	public void setValue(final String value) {
	
		this.value = value;
	}
}
