/*
 * Stand-in for the device-profiling SDK's status codes: those the module names and those the
 * stand-in reports.
 */
package com.threatmetrix.TrustDefenderMobile;

public enum THMStatusCode
{
	THM_NotYet,
	THM_OK,
	THM_Internal_Error,
	THM_Not_Configured,
	THM_Invalid_Session_ID,
	THM_Interrupted_Error
}
