// Stand-in for MPAndroidChart's LineChart: holds its data and settings and draws plainly - the left
// axis line, then each line data set as a polyline in its color, with the area down to its fill
// formatter's value filled. Values are drawn at the animator's phase.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;

import chartanim.ChartAnimation;
import chartaxis.ChartAxis;
import chartdata.ChartEntry;
import chartdata.ChartSeriesData;
import chartdata.LineSeries;
import chartinterfaces.DataSeries;

/**
 * Unlike MPAndroidChart's LineChart, this stub draws only the left axis line and each line data
 * set as straight segments with its fill. It draws no grid, axis labels, x axis, legend,
 * description, entry circles or value texts, and it ignores the line's mode, so cubic or stepped
 * lines are still drawn straight. The touch, drag, scale, pinch-zoom and highlight-distance
 * setters only store their values, and no touch input is handled.
 */
public class LineChart extends View implements com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider {
    /** Custom view-port offsets are in use (setViewPortOffsets). */
    public boolean customViewPortEnabled;
    /** The animator whose phase the values are drawn at. */
    public final ChartAnimation animator = new ChartAnimation(this);

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final ChartAxis xAxis = new ChartAxis();
    private final ChartAxis axisLeft = new ChartAxis();
    private final ChartAxis axisRight = new ChartAxis();
    private final float[] offsets = {0f, 0f, 0f, 0f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartSeriesData data;
    /** {xMin, xMax, yMin, yMax} of the data, worked out once in setData. */
    private float[] range;
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean pinchZoom;
    public boolean drawGridBackground;
    public float maxHighlightDistance = 500f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ChartAxis getXAxis() {
        return xAxis;
    }

    public ChartAxis getAxisLeft() {
        return axisLeft;
    }

    public ChartAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortEnabled = true;
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
        invalidate();
    }

    /** Takes the data and fits the left axis to its values. */
    public void setData(ChartSeriesData data) {
        this.data = data;
        range = data.range();
        axisLeft.v = Math.min(0f, range[2]);
        axisLeft.w = range[3] > axisLeft.v ? range[3] : axisLeft.v + 1f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float left = offsets[0];
        float top = offsets[1];
        float right = getWidth() - offsets[2];
        float bottom = getHeight() - offsets[3];
        if (right <= left || bottom <= top) {
            return;
        }
        float xSpan = Math.max(range[1] - range[0], 1f);
        float ySpan = axisLeft.w - axisLeft.v;
        float phase = animator.phaseY;
        if (axisLeft.enabled) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(axisLeft.axisLineColor);
            paint.setStrokeWidth(1f);
            canvas.drawLine(left, top, left, bottom, paint);
        }
        for (DataSeries set : data.dataSets) {
            if (!(set instanceof LineSeries) || set.getEntries().isEmpty()) {
                continue;
            }
            LineSeries line = (LineSeries) set;
            Path path = new Path();
            float firstX = 0f;
            float lastX = 0f;
            for (int i = 0; i < line.entries.size(); i++) {
                ChartEntry entry = line.entries.get(i);
                float x = left + (entry.x - range[0]) / xSpan * (right - left);
                float y = bottom - ((entry.y - axisLeft.v) * phase) / ySpan * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
            }
            if (line.drawFilled) {
                float fillValue = line.fillFormatter != null ? line.fillFormatter.getFillLinePosition(line, this) : axisLeft.v;
                float fillY = bottom - (fillValue - axisLeft.v) / ySpan * (bottom - top);
                Path fill = new Path(path);
                fill.lineTo(lastX, fillY);
                fill.lineTo(firstX, fillY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.fillColor);
                paint.setAlpha(line.fillAlpha);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.colors.isEmpty() ? 0xFF8CEAFF : line.colors.get(0));
            paint.setStrokeWidth(line.lineWidth);
            canvas.drawPath(path, paint);
        }
    }
}
