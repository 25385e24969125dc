package erzeugung.events;

import java.util.EventObject;
import java.util.Set;

/**
 * Sent by a model to its observers on doNotify; holds what has changed since the last one.
 */
public class ModelEvent extends EventObject {

	public static enum Message {
		ZONES_CHNGD,
		ZONE_GRPS_CHNGD,
		SSG_CHNGD,
		USR_GRPS_CHNGD,
		VAL_CHNGD
	}

	private Set<Message> messages;

	public ModelEvent(Object source, Set<Message> messages) {
		super(source);
		this.messages = messages;
	}

	public Set<Message> getMessages() {
		return messages;
	}
}
