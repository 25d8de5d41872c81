/*
 * Stand-in for the app framework's binding annotations; the binding generator is not here.
 */
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	@interface method
	{
	}

	@interface module
	{
		String name();

		String id();
	}

	@interface proxy
	{
		Class<?> creatableInModule();
	}
}
