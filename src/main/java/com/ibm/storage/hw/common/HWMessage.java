package com.ibm.storage.hw.common;

/**
 * Messages for the Hardware Layer
 * Message Identifier Format (IWNHmmmmr)
 * IWNH - Indicates that this is an Hardware layer message.
 * mmmm - This is an unique four digit number which identifies the problem (Base on ranges below).
 * r    - Message type indicator (I=Information, W=warning, E=error, Q=Question).
 */

/*
 * When adding new messages, group them by functional area and keep the
 * list below up to date so message IDs are not duplicated.
 * 
 * ID ranges:
 * 
 * 0001-0999  General Hardware Layer messages
 * 1000-1099  Device interaction errors
 * 1100-1199  Java RMI and EJB errors
 * 1200-1209  Server location errors
 * 1210-1219  Device command manipulation problems
 * 1300-1349  TSS errors
 * 1350-1399  CIM interactions
 * 1400-1599  PPRC messages
 */

public class HWMessage
{
	/**
	 * Every ID is PREFIX followed by four digits and a type letter.
	 */
	private static final String TPC_PREFIX_ID = "IWN";	// required first three characters
	private static final String HW_PREFIX_ID = "H";		// existing for all messages in the HW Layer
	private static final String PREFIX = TPC_PREFIX_ID+HW_PREFIX_ID;


	// -- List of available messages ----
	
	// general messages
	public static final String DEVICE_INITIALIZATION_COMPLETE		= PREFIX+"0001I";
	/**
	 * E.g. this ID is PREFIX followed by "0002I". The trailing letter, not the name, marks the
	 * message type.
	 */
	public static final String HW_CLIENT_STARTED_FOR_LOCATION		= PREFIX+"0002I";
	public static final String HW_CLASS_NOT_FOUND_ERROR             = PREFIX+"0003E";
	public static final String HWL_CONNECTED_TO_ELEMENT_CATALOG		= PREFIX+"0004I";
	public static final String HWL_DISCONNECTED_FROM_RM_EC			= PREFIX+"0005E";
	public static final String HWL_FULLY_INITIALIZED_VOLUMES		= PREFIX+"0006I";

	// Device command response messages
	public static final String COMMAND_SUCCESSFUL   		= PREFIX+"1000I";
	/**
	 * An error-type ID, since it ends in E.
	 */
	public static final String CHECK_OUTPUT_RESULTS 		= PREFIX+"1001E";
	public static final String COMMAND_FAILURE 				= PREFIX+"1002E";
	public static final String COMMAND_TIMEOUT				= PREFIX+"1003E";
	public static final String INVALID_RETURN_CODE			= PREFIX+"1004E";
	public static final String COMMUNICATIONS_ERROR			= PREFIX+"1005E";
	
	/**
	 * Numbers 1030 to 1038 still fall inside the device interaction range 1000-1099.
	 */
	public static final String CONNECTED_TO_SERVER			= PREFIX+"1030I";
	public static final String DISCONNECTED_FROM_SERVER		= PREFIX+"1031E";
	public static final String FAILED_TO_CONNECT_TO_SERVER	= PREFIX+"1032E";
	public static final String CONNECTION_FAILURE_WITH_CODE	= PREFIX+"1033E";
	public static final String CONNECTION_TIMEOUT_OCCURED	= PREFIX+"1034E";
	public static final String VOLUME_NOT_FOUND				= PREFIX+"1035E";
	public static final String COMM_FAILURE_GETTING_PATH    = PREFIX+"1036E";
	public static final String DEVICE_NOT_ACCESSIBLE        = PREFIX+"1037E";
	public static final String DEVICE_IS_NOW_ACCESSIBLE     = PREFIX+"1038I";
	
	/**
	 * These wrong-type errors also fall within 1000-1099.
	 */
	public static final String WRONG_VOLUMEIDENT_OBJECT_TYPE	= PREFIX+"1040E";
	public static final String WRONG_PATHIDENT_OBJECT_TYPE		= PREFIX+"1041E";
	// RMI Errors
	public static final String INIT_CONTEXT_CREATION_FAILURE	= PREFIX+"1100E";
	public static final String HW_RMI_REGISTRY_BIND_FAILED		= PREFIX+"1101E";
	public static final String HW_RMI_REGISTRY_LOOKUP_FAILED	= PREFIX+"1102E";
	public static final String HW_RMI_COMMAND_FAILURE 			= PREFIX+"1103E";
	
	// EJB interface Errors
	public static final String EJB_LOOKUP_FAILURE 				= PREFIX+"1105E";
	/**
	 * Number 1110 falls within the RMI and EJB range 1100-1199.
	 */
	public static final String PATH_MANAGEMENT_FAILURE 			= PREFIX+"1110E";

	// Server location messages
	public static final String NO_SERVER_LOCATION					= PREFIX+"1200E";
	public static final String SERVER_LOCATION_ALREADY_DEFINED		= PREFIX+"1201E";
	public static final String SERVER_LOCATION_CREATE_FAILURE		= PREFIX+"1202E";
	public static final String SERVER_LOCATION_REMOVE_FAILURE		= PREFIX+"1203E";
	public static final String SERVER_LOCATION_NOT_FOUND			= PREFIX+"1204E";
	public static final String SERVER_LOCATION_UPDATE_FAILURE		= PREFIX+"1205E";
	public static final String NO_FREE_NOTIFICATION_PORT            = PREFIX+"1206E";
	public static final String SERVER_LOCATION_UPDATE_FAIL_CONN     = PREFIX+"1207E";
	/**
	 * Ends in I, so it is an information message even in this error group. After 1208, only 1209
	 * remains free in 1200-1209.
	 */
	public static final String NO_SERVER_LOCATIONS_FOUND_IN_HWL     = PREFIX+"1208I";

	// command parameter errors
	public static final String NULL_COMMAND_PARAMETER			     = PREFIX+"1210E";
	public static final String COMMAND_PARAM_ARRAY_SIZE_ERROR	     = PREFIX+"1211E";
	public static final String COMMAND_PARAM_ARRAY_SIZE_ZERO         = PREFIX+"1212E";
	public static final String COMMAND_PARAM_ARRAY_LENGTH_ERROR      = PREFIX+"1213E";
	public static final String COMMAND_PARAMETER_ERROR		         = PREFIX+"1214E";
	public static final String INTERNAL_COMMAND_ERROR			     = PREFIX+"1215E";
	public static final String INVALID_OPTIONS_IN_COMMAND		     = PREFIX+"1216E";
	public static final String INVALID_COMMAND_OPERATION             = PREFIX+"1217E";
	/**
	 * Number 1218 leaves only 1219 free in the 1210-1219 range.
	 */
	public static final String NUMBER_OF_PATHS_NOT_SPECIFIED         = PREFIX+"1218E";

	// TSS errors
	public static final String CRYPTION_SETUP_ERROR			        = PREFIX+"1300E";
	public static final String ENCRYPTION_ERROR			            = PREFIX+"1301E";
	public static final String DECRYPTION_ERROR			            = PREFIX+"1302E";
	
	/**
	 * Numbers 1310 and 1311 sit inside the 1300-1349 range for this group.
	 */
	public static final String EC_PROP_FILE_NOT_FOUND				= PREFIX+"1310E";
	public static final String ERROR_REGISTERING_EC_SERVICE			= PREFIX+"1311E";

	// CIM Interactions
	public static final String CIM_COMMAND_ERROR			           = PREFIX+"1350E";
	/**
	 * CIM IDs stay within 1350-1399.
	 */
	public static final String CIM_CONNECTION_FAILURE				   = PREFIX+"1351E";
	public static final String CIM_VOLUME_SPACE_CREATION_ERROR		   = PREFIX+"1352E";
	public static final String CIM_STORAGE_CONFIG_FAILURE			   = PREFIX+"1353E";
	public static final String CIM_CLIENT_CLOSE_FAILURE				   = PREFIX+"1354E";

	// PPRC Peer systems
	public static final String CONSISTENCY_GROUP_NOT_FOUND          	= PREFIX+"1400E";
	/**
	 * These IDs use the 1400-1599 range.
	 */
	public static final String INVALID_CONSISTENCY_GROUP_TIMEOUT        = PREFIX+"1401E";
	/**
	 * The 9999 ID below lies outside every listed range, so new ranges cannot clash with it.
	 */
	public static final String CANDIDATE_CLUSTER_NOT_FOUND           	= PREFIX+"1410E";

	// this message should only get posted in a default case in a switch statement that normally should never be
	// reached.
	public static final String UNKNOWN_ERROR                           = PREFIX+"9999E";
}
