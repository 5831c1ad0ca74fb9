/*
 * Carries one failed storage command's details: a message text, sense data, and the source and
 * target storage identifications. All four fields are optional and start null. The copy
 * constructor and setters fill them, and CommandErrorSerializer writes only the non-null ones to
 * SOAP and sets them back by element name.
 */
package com.ibm.storage.hw.results;

public class CommandError implements java.io.Serializable {

    protected java.lang.String errorMessage = null;

    protected java.lang.String senseData = null;

    protected com.ibm.storage.hw.common.StorageIdentification source = null;

    protected com.ibm.storage.hw.common.StorageIdentification target = null;

    public CommandError() {
    }

    /**
     * Copies the four references only, so the copy shares the StorageIdentification objects with
     * the original; a null argument throws NullPointerException.
     */
    public CommandError(CommandError theCommandError) {
        errorMessage = theCommandError.errorMessage;
        senseData = theCommandError.senseData;
        source = theCommandError.source;
        target = theCommandError.target;
    }

    public CommandError(java.lang.String errorMessage) {
        this.errorMessage = errorMessage;
        senseData = null;
        source = null;
        target = null;
    }

    public CommandError(java.lang.String errorMessage, java.lang.String senseData,
	    com.ibm.storage.hw.common.StorageIdentification source,
	    com.ibm.storage.hw.common.StorageIdentification target) {
        this.errorMessage = errorMessage;
        this.senseData = senseData;
        this.source = source;
        this.target = target;
    }

    public com.ibm.storage.hw.common.StorageIdentification source() {
        return source;
    }

    public void setSource(com.ibm.storage.hw.common.StorageIdentification source) {
        this.source = source;
    }

    public com.ibm.storage.hw.common.StorageIdentification target() {
        return target;
    }

    public void setTarget(com.ibm.storage.hw.common.StorageIdentification target) {
        this.target = target;
    }

    public java.lang.String errorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(java.lang.String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public java.lang.String senseData() {
        return senseData;
    }

    public void setSenseData(java.lang.String senseData) {
        this.senseData = senseData;
    }

    /**
     * Produces source=>target||message, with null parts printed as the text null; sense data is
     * left out.
     */
    public String toString() {
	return new StringBuffer().append(source).append("=>").append(target).append("||").append(errorMessage).toString();
    }

    /**
     * Derived from toString, so two errors that differ only in sense data get the same hash.
     */
    public int hashCode() {
        return toString().hashCode();
    }

}
