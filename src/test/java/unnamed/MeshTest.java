/*
 * Checks the mesh helpers that append triangles into growing position, normal, colour and index
 * lists, and that build the laser and enemy meshes into buffers. The first test adds one triangle
 * and then the same triangle with reversed winding. The second checks only buffer capacities,
 * which fix the triangle counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MeshTest {
    @Test
    public void triangleGetsItsFaceNormalAndNextIndices() {
        ArrayList pos = new ArrayList(), norm = new ArrayList(), col = new ArrayList(), idx = new ArrayList();
        float[] a = {0f, 0f, 0f}, b = {1f, 0f, 0f}, c = {0f, 1f, 0f}, red = {1f, 0f, 0f, 1f};
        GeneralUtils.appendTriangle(pos, norm, col, idx, a, b, c, red);
        GeneralUtils.appendTriangle(pos, norm, col, idx, a, c, b, red);
        // a→b→c turns counter-clockwise seen from +z, so each of its three vertices gets the
        // normal (0, 0, 1); the reversed order a, c, b gives (0, 0, -1).
        assertEquals(List.of(0f, 0f, 1f, 0f, 0f, 1f, 0f, 0f, 1f), norm.subList(0, 9));
        assertEquals(List.of(0f, 0f, -1f), norm.subList(9, 12));
        // Indices keep counting across calls, so the second triangle starts at 3, not 0.
        assertEquals(List.of((short) 0, (short) 1, (short) 2, (short) 3, (short) 4, (short) 5), idx);
        // Colour is stored per vertex: 2 triangles × 3 vertices × 4 components = 24.
        assertEquals(24, col.size());
    }

    @Test
    public void laserHasEightTrianglesAndEnemyHullThirtyThree() {
        // Three indices per triangle, so 24 means 8 triangles. Nine position floats per triangle
        // (3 vertices × xyz) give 72, also 8 triangles, for the other variant.
        assertEquals(8 * 3, GeneralUtils.buildLaserMesh(true).indices.capacity());
        assertEquals(8 * 9, GeneralUtils.buildLaserMesh(false).positions.capacity());
        // 33 triangles × 3 indices = 99.
        assertEquals(33 * 3, GeneralUtils.buildEnemyMesh(new float[]{1f, 0f, 0f, 1f}).indices.capacity());
    }
}
