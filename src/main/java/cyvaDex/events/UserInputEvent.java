package cyvaDex.events;

import java.util.EventObject;

/**
 * Result of checking a user's input: OK, or a problem with a message to be displayed.
 */
public class UserInputEvent extends EventObject {

	public static enum Type {
		OK,
		PROBLEM
	}

	private Type type;
	private String input;
	private String message;

	public UserInputEvent(Object source, Type type, String input, String message) {
		super(source);
		this.type = type;
		this.input = input;
		this.message = message;
	}

	public Type getType() {
		return type;
	}

	public String getInput() {
		return input;
	}

	public String getMessage() {
		return message;
	}
}
