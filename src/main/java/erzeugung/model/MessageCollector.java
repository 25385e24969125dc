package erzeugung.model;

import erzeugung.events.ModelEvent;
import erzeugung.events.ModelEvent.Message;

import java.util.EnumSet;
import java.util.Observable;

/**
 * Collects the messages of the changes made and sends them to the observers as one
 * {@link ModelEvent} on {@link #doNotify()}.
 */
abstract class MessageCollector extends Observable {

	private EnumSet<Message> messages = EnumSet.noneOf(Message.class);

	protected void addToMessageSet(Message m) {
		messages.add(m);
	}

	public void doNotify() {
		setChanged();
		notifyObservers(new ModelEvent(this, messages));
		messages = EnumSet.noneOf(Message.class);
	}
}
