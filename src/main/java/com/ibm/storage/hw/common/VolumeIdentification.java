package com.ibm.storage.hw.common;

import com.ibm.storage.hw.ec.ECConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * The is the superclass for all Volume entities.
 *
 */
public abstract class VolumeIdentification
    extends StorageIdentification {

    /**
     * Every volume identifier starts with this value, which ECConstants.volumeConstant() supplies
     * when the class loads.
     */
    public static final String VOLUME_STRING = ECConstants.volumeConstant();
    /**
     * The value -1 means capacity, subsystem type and volume type have not been set yet. The
     * setters below accept any value without a range check.
     */
    private long capacity = -1;
    private String capacityUnit = null;
    private int subsystemType = -1;
    private int volumeType = -1;
    private List relationships = null;

    /**
     * Constructor.
     *
     * @param storageType The type of storage the Object represents
     */
    public VolumeIdentification(String storageType) {
        super(storageType);

        // The list starts empty, so the add, addAll and clear calls below never see a null list.
        relationships = new Vector();
    }

    /**
     * Method to return the full component string for the Volume.
     *
     * @return The full component string for the Volume
     */
    protected final String deviceString() {
        // If a subclass returns "1234" as its specific string, the result is "VOL:1234". This
        // method is final, so subclasses control only the part after the colon.
        return VOLUME_STRING+SEPARATOR+specificVolumeString();
    }

    /**
     * Method to be implemented by all subclasses which will contain the specifics
     * of the primary key for that particular volume identity.
     *
     * @return The specific volume piece of the string identifier
     */
    protected abstract String specificVolumeString();

    /**
     * Method to return the capacity of the Volume.
     *
     * @return The capacity of the Volume
     */
    public final long getCapacity() {
        return this.capacity;
    }

    /**
     * Method to set the capacity of the Volume.
     *
     * @param capacity The capacity of the Volume
     */
    public final void setCapacity(long capacity) {
        this.capacity = capacity;
    }

    /**
     * Method to return the capacity unit type of the Volume.
     *
     * @return The capacity unit of the Volume
     */
    public String getCapacityUnit() {
        return this.capacityUnit;
    }

    /**
     * Method to set the capacity unit type of the Volume.
     *
     * @param capacityUnit The unit type of the Volume
     */
    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    /**
     * Method to get the Relationships.
     *
     * @return The Relationships
     */
    public final List getRelationships() {
        // This returns the list itself, not a copy, so changes made through it change this
        // volume's relationships.
        return this.relationships;
    }

    /**
     * Method to add Relationships.
     *
     * @param relationships The relationships to be added
     */
    public final void addRelationships(Vector relationships) {
        // A null Vector is ignored and nothing is thrown. Entries that are already present are
        // appended again.
        if (relationships == null) {
            return;
        }

        this.relationships.addAll(relationships);
    }


    /**
     * Method to add Relationships.
     *
     * @param relationships The relationships to be added
     */
    public final void addRelationships(Relationship[] relationships) {
        // A null or empty array adds nothing. Otherwise the elements are appended in array order,
        // with no duplicate check.
        if (relationships == null || relationships.length == 0) {
            return;
        }

        this.relationships.addAll(Arrays.asList(relationships));
    }

    /**
     * Method to add a Relationship.
     *
     * @param relationship The relationship to be added
     */
    public final void addRelationship(Relationship relationship) {
        // There is no null or duplicate check here; whatever is passed is appended.
        this.relationships.add(relationship);
    }

    /**
     * Method to remove all relationships.
     */
    public final void removeAllRelationships() {
        this.relationships.clear();
    }

    /**
     * Method to get the Subsystem Type.
     *
     * @return The Subsystem Type
     */
    public final int getSubsystemType() {
        return this.subsystemType;
    }

    /**
     * Method to set the Subsystem Type.
     *
     * @param subsystemType The Subsystem Type
     */
    public final void setSubsystemType(int subsystemType) {
        this.subsystemType = subsystemType;
    }

    /**
     * Method to get the Volume Type.
     *
     * @return The Volume Type
     */
    public final int getVolumeType() {
        return this.volumeType;
    }

    /**
     * Method to set the Volume Type.
     *
     * @param volumeType The Volume Type
     */
    public final void setVolumeType(int volumeType) {
        this.volumeType = volumeType;
    }
}
