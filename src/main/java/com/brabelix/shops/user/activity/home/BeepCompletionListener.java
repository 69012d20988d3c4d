/*
 * Rewinds the beep player to the start whenever playback completes, so the next start() plays the
 * whole sound again.
 */
package com.brabelix.shops.user.activity.home;

import android.media.MediaPlayer;

class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

	final QrCodeScanningActivity scanActivity;

	BeepCompletionListener(QrCodeScanningActivity scanActivity) {
		this.scanActivity = scanActivity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}		

}
