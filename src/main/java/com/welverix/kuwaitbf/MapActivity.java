/*
 * Shows a hall map with an optional pulsing stand mark. onCreate reads a hall index and an
 * optional abs/ord position from the Intent, hands the position to MapImageView and shows the
 * hall, and the picker button then steps through the halls in turn. MapImageView keeps the shown
 * hall and the marked hall apart and draws the circle only when they match, mapping the
 * image-pixel position through the image matrix. The pulse is started in onResume and removed in
 * onPause.
 */
package com.welverix.kuwaitbf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Shows the map of one hall and, when the caller gives a stand position, a pulsing mark on it.
 */
public class MapActivity extends Activity implements View.OnClickListener {

    /** Map art by hall index, the index StandCoordinatesTask gives: 0 h5, 1 h6, 2 h7, 3 h7b. */
    static final int[] HALL_MAPS = {R.drawable.hall_h5, R.drawable.hall_h6, R.drawable.hall_h7,
            R.drawable.hall_h7b};
    /**
     * Picker labels by hall index, in HALL_MAPS order; both arrays must stay the same length
     * because showHall indexes both with one value.
     */
    static final String[] HALL_NAMES = {"h5", "h6", "h7", "h7b"};

    MapImageView mapView;
    ImageButton backPickView;
    Button hallPicker;
    ImageButton dismissButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_layout);

        mapView = (MapImageView) findViewById(R.id.mapView);
        backPickView = (ImageButton) findViewById(R.id.backPickView);
        hallPicker = (Button) findViewById(R.id.hallPicker);
        dismissButton = (ImageButton) findViewById(R.id.dismissButton);

        Intent intent = getIntent();
        // Defaults to 0 when absent; a value outside 0 to 3 would throw
        // ArrayIndexOutOfBoundsException in showHall.
        int hall = intent.getIntExtra("hall", 0);
        // Only StandCoordinatesTask sends a position; MapButtonListener sends standNum "-1" and no
        // position, so that map opens on hall 0 with no mark.
        if (intent.hasExtra("abs") && intent.hasExtra("ord")) {
            // setMark runs before onResume, so startPulse later sees markHall >= 0 and starts the
            // animation; with no position, markHall stays -1 and no pulse is posted.
            mapView.setMark(hall, intent.getFloatExtra("abs", 0f),
                    intent.getFloatExtra("ord", 0f));
        }
        showHall(hall);

        mapView.setOnClickListener(this);
        backPickView.setOnClickListener(this);
        hallPicker.setOnClickListener(this);
        // The dismiss button always hides the controls; only a tap on the map toggles them.
        dismissButton.setOnClickListener(new MapHideControlsListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.startPulse();
    }

    @Override
    protected void onPause() {
        // The pulse re-posts itself, so it must stop whenever the screen is not in front.
        mapView.stopPulse();
        super.onPause();
    }

    void showHall(int hall) {
        mapView.setHall(hall);
        hallPicker.setText(HALL_NAMES[hall]);
    }

    /**
     * The back control finishes, the hall picker shows the next hall, and a tap on the map hides
     * the controls when they show and shows them when hidden.
     */
    public void onClick(View v) {
        if (v == backPickView) {
            finish();
        } else if (v == hallPicker) {
            // Wraps around: from hall 3, (3 + 1) % 4 gives 0, so the picker cycles h5, h6, h7,
            // h7b, h5.
            showHall((mapView.hall + 1) % HALL_MAPS.length);
        } else if (backPickView.getVisibility() == View.VISIBLE) {
            // backPickView's visibility stands for all the controls, and a tap on any other view,
            // normally the map, flips them.
            new MapHideControlsListener(this).onClick(v);
        } else {
            new MapShowControlsListener(this).onClick(v);
        }
    }

    /**
     * Draws a hall map scaled to fit and, on the marked stand's hall, a red circle whose radius
     * grows a little on each animateStep and starts over after PULSE_STEPS steps.
     */
    public static class MapImageView extends ImageView {

        /**
         * With 6 steps the radius runs from markRadius*2/2 up to markRadius*7/2, one step every
         * 100 ms, so a full cycle takes 600 ms.
         */
        static final int PULSE_STEPS = 6;
        static final long PULSE_DELAY = 100;

        /** Hall shown. */
        int hall;
        /** Hall of the marked stand, or -1 when no stand is marked. */
        int markHall = -1;
        /** Stand position in the map image's own 480x320 pixels. */
        float abs, ord;
        int step;

        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float markRadius;
        private final MapCallbackRunnable pulse = new MapCallbackRunnable(this);

        public MapImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            markPaint.setColor(Color.RED);
            // 6 density-independent pixels converted to screen pixels, so at a density of 2 the
            // base radius is 12 px.
            markRadius = 6 * context.getResources().getDisplayMetrics().density;
        }

        void setHall(int hall) {
            this.hall = hall;
            setImageResource(HALL_MAPS[hall]);
        }

        void setMark(int hall, float abs, float ord) {
            this.markHall = hall;
            this.abs = abs;
            this.ord = ord;
            invalidate();
        }

        void startPulse() {
            if (markHall >= 0) {
                // Removing first keeps a repeated onResume from queuing a second copy, which would
                // double the pulse rate.
                removeCallbacks(pulse);
                postDelayed(pulse, PULSE_DELAY);
            }
        }

        void stopPulse() {
            removeCallbacks(pulse);
        }

        void animateStep() {
            // After step 5 the value wraps to 0, so the circle snaps back to its smallest size.
            step = (step + 1) % PULSE_STEPS;
            invalidate();
            // Re-posting here keeps the animation going, and removeCallbacks in stopPulse or
            // startPulse is the only thing that stops it.
            postDelayed(pulse, PULSE_DELAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Other halls get no mark, and with markHall at -1 no hall matches, so nothing is
            // drawn.
            if (markHall != hall) {
                return;
            }
            // The maps are in drawable-nodpi, so the image matrix takes image pixels to the view.
            float[] point = {abs, ord};
            // mapPoints rewrites the array in place, turning image coordinates into view
            // coordinates that include the fit scaling.
            getImageMatrix().mapPoints(point);
            // Padding is added because the image matrix maps into the content area inside the
            // padding.
            canvas.drawCircle(getPaddingLeft() + point[0], getPaddingTop() + point[1],
                    markRadius * (2 + step) / 2, markPaint);
        }
    }
}
