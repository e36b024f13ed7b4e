/*
 * Copies a model's positions (3 floats per vertex), normals (3), RGBA colours (4) and 16-bit
 * triangle indices into direct, native-order buffers, the form GLES20 reads client-side vertex
 * data from. draw() points the caller's attribute locations at these buffers, draws every index as
 * triangles and disables the arrays again. It needs a current GL context and a program in use.
 */
package unnamed;

import android.opengl.GLES20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class Mesh {
    public final FloatBuffer positions, normals, colors;
    public final ShortBuffer indices;

    public Mesh(float[] pos, float[] norm, float[] col, short[] idx) {
        positions = floats(pos);
        normals = floats(norm);
        colors = floats(col);
        indices = ByteBuffer.allocateDirect(idx.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        // put leaves the position at the end, so it is reset to 0 for GL to read from the start;
        // floats() does the same.
        indices.put(idx).position(0);
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void draw(int positionAttrib, int normalAttrib, int colorAttrib) {
        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glVertexAttribPointer(positionAttrib, 3, GLES20.GL_FLOAT, false, 0, positions);
        GLES20.glEnableVertexAttribArray(normalAttrib);
        GLES20.glVertexAttribPointer(normalAttrib, 3, GLES20.GL_FLOAT, false, 0, normals);
        GLES20.glEnableVertexAttribArray(colorAttrib);
        GLES20.glVertexAttribPointer(colorAttrib, 4, GLES20.GL_FLOAT, false, 0, colors);
        // The count is the buffer's capacity, so every index is drawn, each read as an unsigned
        // short.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.capacity(), GLES20.GL_UNSIGNED_SHORT, indices);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(normalAttrib);
        GLES20.glDisableVertexAttribArray(colorAttrib);
    }
}
