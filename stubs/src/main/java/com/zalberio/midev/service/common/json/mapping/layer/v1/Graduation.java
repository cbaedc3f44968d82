/** Stand-in for the JSON map model: how chart sizes are graduated. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class Graduation {
    private GraduationMethod m_graduationMethod;
    private double m_valueAtSize;

    public GraduationMethod getGraduationMethod() {
        return m_graduationMethod;
    }

    public void setGraduationMethod(GraduationMethod graduationMethod) {
        m_graduationMethod = graduationMethod;
    }

    public double getValueAtSize() {
        return m_valueAtSize;
    }

    public void setValueAtSize(double valueAtSize) {
        m_valueAtSize = valueAtSize;
    }
}
