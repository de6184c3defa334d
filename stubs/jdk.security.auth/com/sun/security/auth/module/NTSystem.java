// Stand-in for the JDK's com.sun.security.auth.module.NTSystem (Windows only): reports the current account's name.
package com.sun.security.auth.module;

public class NTSystem {
	private final String userName = System.getProperty("user.name");

	public String getName() { return userName; }
}
