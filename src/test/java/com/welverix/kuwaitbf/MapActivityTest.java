/*
 * Robolectric tests of the exhibition map screen: which hall is shown, where the stand mark is
 * drawn, how the mark pulses, and how taps show and hide the controls. The stand intent carries
 * map coordinates and a hall index. mark() lays the map view out at 960x640, draws it onto a
 * bitmap-backed canvas and reads the first circle the shadow canvas recorded. Pulsing runs on the
 * main looper, so idle() advances its clock by whole pulse delays, and each delay moves step on by
 * one.
 */
package com.welverix.kuwaitbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowCanvas.CirclePaintHistoryEvent;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

	/**
	 * The pulse delay as a Duration, so that idle can multiply it by a count of pulses.
	 */
	private static final Duration PULSE = Duration.ofMillis(MapActivity.MapImageView.PULSE_DELAY);

	/** The map intent as StandCoordinatesTask builds it for stand h7b-12 (hall 3, at 350.5, 280). */
	private static Intent standIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.welverix.kuwaitbf",
				MapActivity.class.getName());
		// Coordinates are in the map art's own pixels, before any scaling.
		intent.putExtra("abs", 350.5f);
		intent.putExtra("ord", 280f);
		intent.putExtra("hall", 3);
		return intent;
	}

	/** Draws the map at twice the art's 480x320 size (fitCenter scales by 2); the mark or null. */
	private static CirclePaintHistoryEvent mark(MapActivity map) {
		View view = map.mapView;
		view.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 960, 640);
		Canvas canvas = new Canvas(Bitmap.createBitmap(960, 640, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas drawn = Shadow.extract(canvas);
		// Null means no circle was drawn, that is, no mark on the hall shown.
		return drawn.hasDrawnCircle() ? drawn.getDrawnCircle(0) : null;
	}

	private static void idle(int pulses) {
		shadowOf(Looper.getMainLooper()).idleFor(PULSE.multipliedBy(pulses));
	}

	@Test
	public void mapButtonOpensHallZeroWithNoMark() {
		iKitab kitab = Robolectric.buildActivity(iKitab.class).setup().get();
		AppTestSupport.waitFor(() -> kitab.publisherAdapter.getCount() > 0);

		kitab.findViewById(R.id.mapButton).performClick();
		Intent intent = AppTestSupport.nextScreen(kitab);
		// The launcher's map button passes "-1" as the stand number, and the map then opens on
		// hall 0 with no mark.
		assertEquals("-1", intent.getStringExtra("standNum"));
		MapActivity map = AppTestSupport.open(MapActivity.class, intent);

		assertEquals(0, map.mapView.hall);
		assertEquals("h5", map.hallPicker.getText().toString());
		assertNull(mark(map));
		// With no mark there is no pulse, so after three delays step is still 0.
		idle(3);
		assertEquals(0, map.mapView.step);
	}

	@Test
	public void standIsMarkedOnItsHallAndPulses() {
		MapActivity map = AppTestSupport.open(MapActivity.class, standIntent());

		assertEquals(3, map.mapView.hall);
		assertEquals("h7b", map.hallPicker.getText().toString());
		CirclePaintHistoryEvent still = mark(map);
		// fitCenter scales the 480x320 art by 2 into 960x640: 350.5 x 2 = 701 and 280 x 2 = 560.
		assertEquals(701f, still.centerX, 0.01f);
		assertEquals(560f, still.centerY, 0.01f);

		idle(2);
		assertEquals(2, map.mapView.step);
		// Two delays on, step is 2 and the circle is drawn larger than at step 0.
		assertTrue(mark(map).radius > still.radius);
	}

	@Test
	public void pulseStartsOverAfterItsLastStep() {
		MapActivity map = AppTestSupport.open(MapActivity.class, standIntent());

		// PULSE_STEPS - 1 delays reach the last step, and one more wraps step back to 0.
		idle(MapActivity.MapImageView.PULSE_STEPS - 1);
		assertEquals(MapActivity.MapImageView.PULSE_STEPS - 1, map.mapView.step);
		idle(1);
		assertEquals(0, map.mapView.step);
	}

	@Test
	public void pulseStopsWhilePausedAndGoesOnWhenResumed() {
		ActivityController<MapActivity> controller =
				Robolectric.buildActivity(MapActivity.class, standIntent()).setup();
		MapActivity map = controller.get();
		idle(1);

		// While paused the pulse stops: four delays leave step at 1. After resume, one delay gives
		// 2.
		controller.pause();
		idle(4);
		assertEquals(1, map.mapView.step);

		controller.resume();
		idle(1);
		assertEquals(2, map.mapView.step);
	}

	@Test
	public void hallPickerShowsTheNextHallAndTheMarkOnlyOnItsOwn() {
		MapActivity map = AppTestSupport.open(MapActivity.class, standIntent());

		// From hall 3, one click wraps to hall 0, where no mark is drawn.
		map.hallPicker.performClick();
		assertEquals(0, map.mapView.hall);
		assertEquals("h5", map.hallPicker.getText().toString());
		assertNull(mark(map));

		map.hallPicker.performClick();
		assertEquals("h6", map.hallPicker.getText().toString());
		map.hallPicker.performClick();
		// After h5 and h6, two more clicks reach h7b, hall 3, where the mark is drawn again at x
		// 701.
		map.hallPicker.performClick();
		assertEquals("h7b", map.hallPicker.getText().toString());
		assertEquals(701f, mark(map).centerX, 0.01f);
	}

	@Test
	public void tapsOnTheMapHideAndShowTheControls() {
		MapActivity map = AppTestSupport.open(MapActivity.class, standIntent());
		View[] controls = {map.backPickView, map.hallPicker, map.dismissButton};

		// Each tap on the map toggles all three controls together, and the dismiss button hides
		// them.
		map.mapView.performClick();
		for (View control : controls) {
			assertEquals(View.GONE, control.getVisibility());
		}
		map.mapView.performClick();
		for (View control : controls) {
			assertEquals(View.VISIBLE, control.getVisibility());
		}
		map.dismissButton.performClick();
		for (View control : controls) {
			assertEquals(View.GONE, control.getVisibility());
		}
	}

	@Test
	public void backFinishes() {
		MapActivity map = AppTestSupport.open(MapActivity.class, standIntent());

		map.backPickView.performClick();

		assertTrue(map.isFinishing());
	}
}
