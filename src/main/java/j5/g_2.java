// Stands for com.caverock.androidsvg.SVG (androidsvg 1.4) as the file viewer reads it: the field a
// is the document's root element (null for an empty document) with its viewBox o, a(dpi) gives the
// document's size (c = width, d = height) and e(canvas, viewPort) is renderToCanvas.
package j5;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.caverock.androidsvg.SVG;

public class g_2 {

    public final SVG svg;

    public final p0_2 a;

    public g_2(SVG svg) {
        this.svg = svg;
        RectF viewBox = svg.getDocumentViewBox();
        this.a = new p0_2(viewBox == null ? null : new a_2(viewBox.left, viewBox.top, viewBox.width(), viewBox.height()));
    }

    /** The document's width and height at the given dpi, in pixels. */
    public a_2 a(float dpi) {
        svg.setRenderDPI(dpi);
        float width = svg.getDocumentWidth();
        float height = svg.getDocumentHeight();
        // A document sized in percent has no width of its own: its viewBox gives the size.
        if ((width <= 0 || height <= 0) && a.o != null) {
            width = a.o.c;
            height = a.o.d;
        }
        return new a_2(0f, 0f, width, height);
    }

    public void e(Canvas canvas, RectF viewPort) {
        svg.renderToCanvas(canvas, viewPort);
    }

    /** The root svg element. */
    public static final class p0_2 {
        public final a_2 o;

        public p0_2(a_2 viewBox) {
            this.o = viewBox;
        }
    }

    /** A box: a = minX, b = minY, c = width, d = height; a() and b() are maxX and maxY. */
    public static final class a_2 {
        public final float a;
        public final float b;
        public final float c;
        public final float d;

        public a_2(float minX, float minY, float width, float height) {
            this.a = minX;
            this.b = minY;
            this.c = width;
            this.d = height;
        }

        public float a() {
            return a + c;
        }

        public float b() {
            return b + d;
        }
    }
}
