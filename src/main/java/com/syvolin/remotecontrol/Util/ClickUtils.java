/*
 * Gives haptic and sound feedback through lazily created static Vibrator and MediaPlayer objects.
 * The objects are built on first use from whichever context is passed first and then reused;
 * vibrator is shared by most methods, and mediaPlayerVoice by showVoice and onlyVice. No method
 * releases the players, and every exception, including a null player from a failed
 * MediaPlayer.create, is printed and swallowed.
 */
package com.syvolin.remotecontrol.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.syvolin.remotecontrol.R;

public class ClickUtils {
	private static Vibrator vibrator;
	private static MediaPlayer mediaPlayer;
	/**
	 * Created from the same raw sound as mediaPlayer, but kept as a separate player so voice and
	 * click feedback do not share playback state.
	 */
	private static MediaPlayer mediaPlayerVoice;
	/**
	 * Used only by the timed onlyVibrate overload.
	 */
	private static Vibrator vibratorLong;
	private static MediaPlayer mediaPlayerShake;

	public static void showClick(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// Vibrates for 80 ms before starting the click sound.
			vibrator.vibrate(80);
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(context, R.raw.pointsound);
			}
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showVoice(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibrator.vibrate(80);
			if (mediaPlayerVoice == null) {
				mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
			}
			mediaPlayerVoice.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void Click(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// Shorter pulse than the others: 50 ms, with no sound.
			vibrator.vibrate(50);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onlyVice(Context context) {
		try {
			if (mediaPlayerVoice == null) {
				mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
			}
			mediaPlayerVoice.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onlyVibrate(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibrator.vibrate(80);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onlyVibrate(Context context, int time) {
		try {
			if (vibratorLong == null) {
				vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// time is a duration in milliseconds, e.g. 200 gives a 200 ms pulse.
			vibratorLong.vibrate(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void longVibrate(Context context) {
		try {
			if (vibrator == null) {
				vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			// Timing in milliseconds: wait 500, vibrate 300, wait 500, vibrate 300, so the whole
			// pattern lasts 1600 ms.
			long[] pattern = { 500, 300, 500, 300 }; // 停止 开启 停止 开启
			// A repeat index of -1 plays the pattern once instead of looping.
			vibrator.vibrate(pattern, -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void shakeVoice(Context context) {
		try {
			if (mediaPlayerShake == null) {
				mediaPlayerShake = MediaPlayer.create(context, R.raw.yao);
			}
			mediaPlayerShake.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
