/*
 * A face that Shape keeps in its faces array; it accepts translate and rotate calls, including
 * Rotate's default rotate(Direction).
 */
package geni.witherutils.common.renderer;

public class Face implements ITransformable.Translate, ITransformable.Rotate {
	
    @Override
    public void rotate(float angle, float x, float y, float z, float offsetX, float offsetY, float offsetZ) 
    {
    	
    }

	@Override
	public void translate(float x, float y, float z) {
		
	}
	
	
}
