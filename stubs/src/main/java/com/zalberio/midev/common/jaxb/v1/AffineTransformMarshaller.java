/** Stand-in for the common schema marshaller of affine transforms: copies the six values, null in, null out. */
package com.zalberio.midev.common.jaxb.v1;

import com.zalberio.midev.service.common.v1.AffineTransform;

public final class AffineTransformMarshaller {
    private AffineTransformMarshaller() {
    }

    public static AffineTransform marshal(java.awt.geom.AffineTransform transform) {
        if (transform == null) {
            return null;
        }
        AffineTransform result = new AffineTransform();
        result.setScaleX(transform.getScaleX());
        result.setShearY(transform.getShearY());
        result.setShearX(transform.getShearX());
        result.setScaleY(transform.getScaleY());
        result.setTranslateX(transform.getTranslateX());
        result.setTranslateY(transform.getTranslateY());
        return result;
    }
}
