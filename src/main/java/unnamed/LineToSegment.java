package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Path segment that adds a line to (x, y) in the path's untransformed coordinates.
 */
public final class LineToSegment extends PathSegment {
    public float x;
    public float y;

    /**
     * Undoes [currentMatrix] on [targetPath], appends the line and applies the matrix again.
     */
    @Override
    public final void applyTo(Matrix currentMatrix, Path targetPath) {
        // The inherited matrix field is overwritten with the inverse on every call, so it holds no
        // state between calls.
        Matrix inverse = matrix;
        currentMatrix.invert(inverse);
        targetPath.transform(inverse);
        // The line is added in untransformed coordinates before the current matrix is reapplied to
        // the whole path.
        targetPath.lineTo(x, y);
        targetPath.transform(currentMatrix);
    }

}
