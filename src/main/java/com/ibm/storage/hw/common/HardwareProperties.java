package com.ibm.storage.hw.common;

import com.ibm.schryption.Schryption;
import com.ibm.schryption.SchryptionCreateException;
import com.ibm.schryption.SchryptionException;
import com.ibm.storage.rm.util.PropertyException;
import com.ibm.storage.rm.util.PropertyReader;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * HardwareProperties reads the required properties for the Hardware Layer from
 * a properties file.
 *
 * The following properties are read:
 *
 * hostname   - the host address to connect to
 * portnumber - the port number to connect to
 * username   - the user name to connect with
 * password   - the encoded password, decrypted with Schryption
 */
public final class HardwareProperties extends PropertyReader
{

	private static final String HW_RESOURCE_NAME  = "HardwareLayer";

	//action property for HW client
	public static final String PROP_USERNAME   	= "username";
	public static final String PROP_PASSWORD   	= "password";
	public static final String PROP_HOSTNAME = "hostname";
	public static final String PROP_PORTNUM   = "portnumber";

	private String hostName      = null;
	private int    portNumber = -1;
	private String username    = null;
	private String password    = null;


	//initial constructor from resource file HardwareLayer.properties
	public HardwareProperties(byte[] schryptionKey)
		throws PropertyException
	{
		// The HardwareLayer resource is read through PropertyReader before any value is looked up.
		super(HW_RESOURCE_NAME);

		Schryption sch = null;

		try
		{
			// The bytes become the Schryption argument using the platform default charset. A
			// creation failure is rethrown as PropertyException, so callers handle a single
			// exception type.
			sch = new Schryption(new String(schryptionKey));
		}
		catch (SchryptionCreateException ex)
		{
			throw new PropertyException("Error creating Schryption: "+ex.getMessage());
		}

		//handle the host address setting
		hostName = getPropertyValue(PROP_HOSTNAME);

		//check if hostname is defined
		if (hostName == null)
		{
			throw new PropertyException("There is a missing property "
										+"value for "+PROP_HOSTNAME
										+" in the property file "+HW_RESOURCE_NAME+".properties");
		}

		//check if the user has defined a valid host address for the HWL
		if (!isValidHostName(hostName))
		{
			// fall back to "localhost" if the local address cannot be determined
			hostName = "localhost";
			
			try
			{
				InetAddress thisMachine = InetAddress.getLocalHost();
			
				// if this works, use the local machine's address
				hostName = thisMachine.getHostAddress();	// this will override the hostname property entry value
			}
			catch (Exception e)
			{
				// keep "localhost"
			}
		}

		//handle the portnumber value
		try
		{
			// A missing value makes parseInt throw NumberFormatException, which leaves -1. An
			// explicit -1 in the file is likewise reported as missing.
			portNumber   = Integer.parseInt(getPropertyValue(PROP_PORTNUM));
		}
		catch (NumberFormatException ex)
		{
			// an invalid or missing value leaves portNumber at -1
		}
		//check if portNumber is defined
		if (portNumber == -1)
		{
			throw new PropertyException("There is a missing property "
										+"value for "+PROP_PORTNUM
										+" in the property file "+HW_RESOURCE_NAME+".properties");
		}

		//handle the username setting
		username = getPropertyValue(PROP_USERNAME);

		//check if username is defined
		if (username == null)
		{
			throw new PropertyException("There is a missing property "
										+"value for "+PROP_USERNAME
										+" in the property file "+HW_RESOURCE_NAME+".properties");
		}

		//handle the password setting
		password = getPropertyValue(PROP_PASSWORD);

		//check if password is defined
		if (password == null)
		{
			throw new PropertyException("There is a missing property "
										+"value for "+PROP_PASSWORD
										+" in the property file "+HW_RESOURCE_NAME+".properties");
		}

		// The password is decrypted only after all four values are present, so missing-property
		// errors are reported first.
		try
		{
			//perform password deschryption
			password = sch.deschrypt(password);
		}
		catch (SchryptionException ex)
		{
			throw new PropertyException("Error deschrypting password: "+ex.getMessage());
		}
	}

	/**
	 * isValidHostName - check to see if the supplied string is a valid host address
	 * NOTE: Resolves the input and accepts it only if it equals the resolved address
	 * @param hostname the host to validate
	 * @return true if the input is its own resolved address, false otherwise
	 */
	public static boolean isValidHostName(String hostname)
	{
		// Null is rejected before any lookup.
		if (hostname == null)
		{
			return false;
		}

		InetAddress netAddress = null;

		try
		{
			// A name such as "dbhost" resolves to an address text that differs from the input, so
			// it fails the comparison below.
			netAddress = InetAddress.getByName(hostname);
		}
		catch (UnknownHostException ex)
		{
			return false;
		}

		// if the result is just the original data we sent in, then this is a valid address, otherwise, we have transposed the input into something else
		return (hostname.equals(netAddress.getHostAddress()));
	}

	//accessor methods
	public String getHostName()
	{
		return this.hostName;
	}

	public int getPortNumber()
	{
		return this.portNumber;
	}

	public String getUsername()
	{
		return this.username;
	}

	public String getPassword()
	{
		return this.password;
	}


}
