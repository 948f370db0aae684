/*
 * Canvas-like drawing contract covering clipping, matrix concatenation or transform, drawing
 * circles, lines, rects, rounded rects, images and paths with a paint, path building through
 * moveTo, lineTo and close, plus reset, save and restore.
 */
package unnamed;

public interface DrawingSurface {
    void clipRect(float left, float top, float right, float bottom, int clipOp);

    void concat(FloatBounds matrix);

    void drawCircle(float centerX, long radius, DrawPaint paint);

    void drawImage(ImageBitmap image, long srcOffset, long srcSize, DrawPaint paint);

    void drawLine(long start, long end, DrawPaint paint);

    void drawPath(PathShape path, DrawPaint paint);

    void drawRect(float left, float top, float right, float bottom, DrawPaint paint);

    void drawRoundRect(float left, float top, float right, float bottom, float arcWidth, float arcHeight, DrawPaint paint);

    void lineTo(float x, float y);

    void moveTo(float x, float y);

    void reset();

    void restore();

    void save();

    void transform(float[] matrix);

    void clipPath(PathShape path);

    void close();
}
