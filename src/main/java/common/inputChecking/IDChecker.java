package common.inputChecking;

import bewertung_v2.model.IModel;

import erzeugung.model.Identificator;

import java.util.Observable;

import cyvaDex.events.UserInputEvent;

/**
 * Checks if IDs already exist and notifies observers with OK or problem messages to be displayed.
 */
public class IDChecker extends Observable{
	
	private IModel model;
	
	public IDChecker(IModel model){
		this.model = model;
	}
	
	/**
	 * Fails if another vehicle system has a prefix equal to newPre or one being a prefix of the other.
	 * @param newPre
	 * @param currPre
	 * @throws DoubleIDException
	 */
	public void vsysPrefixExistsElsewhere(String newPre, String currPre) throws DoubleIDException{	
		try{
			for(Identificator i: model.getVsysIDs()){
				// Systems without a prefix cannot conflict.
				if(model.getVsysPrefix(i) != null){
					if(!model.getVsysPrefix(i).equals(currPre)){
						if(model.getVsysPrefix(i).equals(newPre) 
								|| model.getVsysPrefix(i).startsWith(newPre)
								|| newPre.startsWith(model.getVsysPrefix(i))){
							throw new DoubleIDException(newPre);
						}
					}
				}
			}
			
			// setChanged must come before notifyObservers or no observer is called.
			this.setChanged();
			this.notifyObservers(new UserInputEvent(this,
					UserInputEvent.Type.OK,
					newPre,
					null));
		}
		catch(DoubleIDException die){
			this.setChanged();
			this.notifyObservers(new UserInputEvent(this,
					UserInputEvent.Type.PROBLEM, 
					newPre,
					die.getMessage()));
			throw die;
		}
	}
		
	/**
	 * Check if a vehicle system with this id already exists.
	 * @param id
	 * @throws DoubleIDException
	 */
	public void vsysExists(String id) throws DoubleIDException{
		try{
			// Relies on Identificator equality for the check.
			if(model.getVsysIDs().contains(new Identificator(id))){
				throw new DoubleIDException(id);
			}
			else{
				this.setChanged();
				this.notifyObservers(new UserInputEvent(this,
						UserInputEvent.Type.OK,
						id,
						null));
			}
		}
		catch(DoubleIDException die){
			this.setChanged();
			this.notifyObservers(new UserInputEvent(this,
					UserInputEvent.Type.PROBLEM, 
					id,
					die.getMessage()));
			throw die;
		}
	}

	/**
	 * Check if a user group with these ids already exists.
	 * @param sourceID
	 * @param destID
	 * @throws DoubleIDException
	 */
	public void userGroupExists(String sourceID, String destID) throws DoubleIDException{
		try{
			if(model.getUserGroupIDs().contains(new Identificator(sourceID, destID))){
				// The id in messages is source and destination joined by Identificator.delim, e.g.
				// "A" and "B" become A, delim, B.
				throw new DoubleIDException(sourceID + Identificator.delim + destID);
			}
			else{
				this.setChanged();
				this.notifyObservers(new UserInputEvent(this,
						UserInputEvent.Type.OK,
						sourceID + Identificator.delim + destID,
						null));
			}
		}
		catch(DoubleIDException die){
			this.setChanged();
			this.notifyObservers(new UserInputEvent(this,
					UserInputEvent.Type.PROBLEM, 
					sourceID + Identificator.delim + destID,
					die.getMessage()));
			throw die;
		}
	}
}
