/*
 * Groups faces together with a transform matrix, and takes translate, rotate and scale calls, plus
 * Rotate's default rotate(Direction).
 */
package geni.witherutils.common.renderer;

import com.mojang.math.Matrix4f;

import java.util.List;

public class Shape implements ITransformable.Translate, ITransformable.Rotate, ITransformable.Scale {
    
    protected Face[] faces;
    protected Matrix4f transformMatrix = new Matrix4f();

    public Shape() {
        // Uses an empty array rather than null, so code that loops over faces needs no null check.
        faces = new Face[0];
    }

    /**
     * Keeps the passed array itself, so an array handed in by the caller stays shared with this
     * shape.
     */
    public Shape(Face... faces) {
        this.faces = faces;
    }
    public Shape(List<Face> faces) {
        // Copies the list into a new array, so later changes to the list do not reach the shape.
        this(faces.toArray(new Face[0]));
    }

	@Override
	public void scale(float x, float y, float z, float offsetX, float offsetY, float offsetZ) {
		
	}


	@Override
	public void translate(float x, float y, float z) {
		
	}

	@Override
	public void rotate(float angle, float x, float y, float z, float offsetX, float offsetY, float offsetZ) {
		
	}


  }
