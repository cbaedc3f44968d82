package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.mappingcommon.v1.GraduationMethod;

/**
 * Service graduation of chart sizes: the method and the value drawn at full size.
 */
public class Graduation {
    private GraduationMethod m_graduationMethod;
    private Double m_valueAtSize;

    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    /**
     * Boxed Double: null until set and distinct from 0.0. Nothing here checks that it is positive
     * or that it matches the method.
     */
    public Double getValueAtSize() {
        return m_valueAtSize;
    }

    public void setValueAtSize(Double valueAtSize) {
        m_valueAtSize = valueAtSize;
    }
}
