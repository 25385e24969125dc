package erzeugung.model;

import java.util.ArrayList;

/**
 * <code> IModel </code> is the Model interface of your application.
 * 
 * You can implement it and replace <BR>
 * <code>IInGuiModel model = new SimpleModel(view,controller) </code><BR>
 * in the {@link Erzeugung} file with your own implementation of it and your project will work.
 */
public interface IModel {
		
	/********* methods for adding new model objects *************/
	
	/**
	 * Adds a new zone.
	 * @param newIdentificator The zone's id. Id should be non-null.
	 */
	public void addZone(String newIdentificator);

	/**
	 * Adds a new zone group.
	 * @param newIdentificator The zone group's id.
	 */
	public void addZoneGroup(String newIdentificator);

	/**
	 * Adds a new settlement structure group.
	 * @param newIdentificator The settlement structure group's id.
	 */
	public void addSsg(String newIdentificator);

	/**
	 * Adds a new user group.
	 * @param newSourceIdentificator Source group id
	 * @param newSinkIdentificator Sink group id
	 */
	public void addUserGroup(String newSourceIdentificator, String newSinkIdentificator);

	
	/********* methods for setting and deleting model object properties *********/

	
	/********* set/delete Zone attributes **********/
	
	/**
	 * Associate a zone with a zone group.
	 * If the zone is currently part of another zone group, the association is removed
	 * and replaced with the new one.
	 * @param zoneIdentificator The zone's id. Id should be non-null.
	 * @param groupIdentificator The zone group's id that shall be associated with.
	 */
	public void setZoneGroupForZone(String zoneIdentificator, String groupIdentificator);
	
	/**
	 * Sets the zone's new id.
	 * @param zoneIdentificator The zone's current id. Id should be non-null.
	 * @param newZoneIdentificator The zone's new id.
	 */
	public void setZoneID(String zoneIdentificator, String newZoneIdentificator);
	
	/**
	 * Sets the zone's name.
	 * @param zoneIdentificator The zone's current id. Id should be non-null.
	 * @param zoneName The zone's name.
	 */
	public void setZoneNameForZone(String zoneIdentificator, String zoneName);

	/**
	 * Delete zone.
	 * @param zoneIdentificator The zone's id. Id should be non-null.
	 */
	public void deleteZone(String zoneIdentificator);

	
	/********* set/delete ZoneGroup attributes ********/
	
	
	/**
	 * Sets the zone group's new id.
	 * @param existingGroupIdentificator The zone group's current id.
	 * @param newGroupIdentificator The zone group's new id.
	 */
	public void setZoneGroupID(String existingGroupIdentificator, String newGroupIdentificator);

	/**
	 * Delete zone group.
	 * @param existingGroupIdentificator The zone group's id.
	 */
	public void deleteZoneGroup(String existingGroupIdentificator);
	
	
	/****** set/delete SSG attributes ***/
	
	/**
	 * Sets the settlement structure group's new id.
	 * @param existingIdentificator The settlement structure group's current id.
	 * @param newIdentificator The settlement structure group's new id.
	 */
	public void setSsgID(String existingIdentificator, String newIdentificator);
	
	
	/**
	 * Delete settlement structure group.
	 * @param existingIdentificator The settlement structure group's id.
	 */
	public void deleteSsg(String existingIdentificator);
	
	
	/****** set/delete UGrp attributes ***/
	
	/**
	 * 
	 * @param existingSourceIdentificator The current source group's id.
	 * @param newSourceIdentificator The new source group's id.
	 */
	public void setUserGroupID(String existingSourceIdentificator, String existingSinkIdentificator, 
			String newSourceIdentificator, String newSinkIdentificator);
	
	/**
	 * Delete the user group.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 */
	public void deleteUserGroup(String existingSourceIdentificator, String existingSinkIdentificator);
	
	
	/**
	 * Returns Usage for ssg in existingSourceIdentificator.
	 * @param existingSsgIdentificator
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @return
	 */
	public SettlementStrucFactor.Usage getSsgUsageByUGrp(String existingSsgIdentificator,
			String existingSourceIdentificator, String existingSinkIdentificator);
	
	/**
	 * Set Usage for ssg in existingSourceIdentificator.
	 * @param existingSsgIdentificator
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @param u
	 */
	public void setSsgUsageByUGrp(String existingSsgIdentificator, String existingSourceIdentificator, 
				String existingSinkIdentificator, SettlementStrucFactor.Usage u);
	
	
	/**
	 * Set's source's residential structure block id.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @param rsb
	 */
	public void setUGrpSourceRsb(String existingSourceIdentificator, String existingSinkIdentificator, UserGroup.RSB rsb);

	/**
	 * Set's sink's residential structure block id.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @param rsb
	 */
	public void setUGrpSinkRsb(String existingSourceIdentificator, String existingSinkIdentificator, UserGroup.RSB rsb);

	/**
	 * Set this group's option.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @param qzgType
	 */
	public void setUGrpQZGType(String existingSourceIdentificator, String existingSinkIdentificator, UserGroup.QZGType qzgType);
	
	/**
	 * Get this group's source's residential structure block id.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @return
	 */
	public UserGroup.RSB getUGrpSourceRsb(String existingSourceIdentificator, String existingSinkIdentificator);

	/**
	 * Get this group's sink's residential structure block id.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @return
	 */
	public UserGroup.RSB getUGrpSinkRsb(String existingSourceIdentificator, String existingSinkIdentificator);

	/**
	 * Get this group's option.
	 * @param existingSourceIdentificator
	 * @param existingSinkIdentificator
	 * @return
	 */
	public UserGroup.QZGType getUGrpQZGType(String existingSourceIdentificator, String existingSinkIdentificator);
	
	
	/*************** get model objects' attributes ******************/
	
	/**
	 * Returns the internal view. 
	 * After changes in the internal view users of this object should call {@link #doNotify()}
	 * in order to update external views.
	 */
	public IMatrix<Double> getSsgValues();
	
	/**
	 * Returns a direct view for attraction per user group.
	 * After changes in the internal view users of this object should call {@link #doNotify()}
	 * in order to update external views.
	 */
	public IMatrix<Double> getAttRatesPerUserGroup();

	
	/**
	 * Returns a direct view for production per user group.
	 * After changes in the internal view users of this object should call {@link #doNotify()}
	 * in order to update external views.
	 */
	public IMatrix<Double> getProdRatesPerUserGroup();
	
	/**
	 * Returns a direct view for attraction per user group and zone.
	 * After changes in the internal view users of this object should call {@link #doNotify()}
	 * in order to update external views.
	 */
	public ICube<Double> getAttRates();

	
	/**
	 * Returns a direct view for production per user group and zone.
	 * After changes in the internal view users of this object should call {@link #doNotify()}
	 * in order to update external views.
	 */
	public ICube<Double> getProdRates();
	
	/**
	 * Get all ids of zones.
	 * @return A modifieable list of ids
	 */
	public ArrayList<Identificator> getZoneIDs();
	
	/**
	 * Method that is called in order to get the name of a zone.
	 * Some users of this object may need this information for showing through a view.
	 * @param existingIdentificator
	 * @return
	 */
	public String getNameForZone(String existingIdentificator);

	/**
	 * Get all ids of zone groups. 
	 * @return A modifiable list of ids
	 */
	public ArrayList<Identificator> getZoneGroupIDs();
	
	/**
	 * Get all ids of settlement structure groups.
	 * @return A modifieable list of ids
	 */
	public ArrayList<Identificator> getSsgIDs();

	/**
	 * Find a zone group for a zone.
	 * @param existingIdentificator An existing zone id.
	 * @return The zone group id that the zone belongs to. Should be non-null.
	 */
	public Identificator getZoneGroupForZone(String existingIdentificator);

	/**
	 * Get all ids of user groups.
	 * @return A modifieable list of ids
	 */
	public ArrayList<Identificator> getUserGroupIDs();

	/**
	 * Default value to use for new cell content.
	 * @return
	 */
	public String getDefaultValueForZoneGroups();
	
	/**
	 * Default value to use for new cell content.
	 * @return
	 */
	public Double getDefaultValueForDoubles();

	/**
	 * Get all attraction elasticities of all user groups.
	 * @return A modifiable cube filled with dividable arrays.
	 */
	public ICube<Double[]> getAttElasticities();	
	
	/**
	 * Get all production elasticities of all user groups.
	 * @return A modifiable cube filled with dividable arrays.
	 */
	public ICube<Double[]> getProdElasticities();
	
	/**
	 * Informs view that elements of the model have changed.
	 * @see {@link ViewTypeToMessage_ViewReferenceMap}
	 */
	public void doNotify();

}
