/*
 * Background search that stores mapDelegate.a(currentPoint) in mapInfo and sends 291 to the
 * activity's handler. It sends 291 after a thrown exception too, so the progress dialog always
 * gets dismissed.
 */
package com.brabelix.shops.user.activity.home;

class SearchTask
	implements Runnable
{

	final MapSOSOActivity activity;

	SearchTask(MapSOSOActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public void run()
	{
		try
		{
			activity.mapInfo = activity.mapDelegate.a(activity.currentPoint);
			activity.handler.sendEmptyMessage(291);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			activity.handler.sendEmptyMessage(291);
		}
	}
}
