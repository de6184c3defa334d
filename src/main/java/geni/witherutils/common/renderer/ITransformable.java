/*
 * Marker interface whose nested interfaces each add one transform capability, so a class such as
 * Shape or Face takes only the ones it supports. Position and Size return a T that the implementer
 * chooses.
 */
package geni.witherutils.common.renderer;

import net.minecraft.core.Direction;

public interface ITransformable {

    public interface Translate extends ITransformable {
    	
        void translate(float x, float y, float z);
    }
	
    public interface Rotate extends ITransformable {
        void rotate(float angle, float x, float y, float z, float offsetX, float offsetY, float offsetZ);

        /**
         * SOUTH is the reference facing and returns without a call. Otherwise the angle is 90
         * times getRotationCount, about the Y axis with no offset: NORTH gives 180 and WEST 270,
         * while UP, DOWN or null give a call with angle 0.
         */
        default void rotate(Direction direction) {
            if (direction == Direction.SOUTH) {
            	
                return;
            }
            rotate(90 * DirectionUtils.getRotationCount(direction), 0, 1, 0, 0, 0, 0);
        }
    }

    public interface Scale extends ITransformable {
        void scale(float x, float y, float z, float offsetX, float offsetY, float offsetZ);
    }

    public interface Color extends ITransformable {
        void setColor(int color);
    }

    public interface Alpha extends ITransformable {
        void setAlpha(int alpha);
    }

    public interface Brightness extends ITransformable {
        void setBrightness(int brightness);
    }

    public interface Position<T> extends ITransformable {
        T setPosition(int x, int y);
    }

    public interface Size<T> extends ITransformable {
        T setSize(int width, int height);
    }
	
}
