/*
 * Mutable, package-private holder that pairs an AWT Color with an Integer size, each staying null
 * until its setter is called.
 */
package com.zalberio.midev.service.mapping.theme.jaxb.v1;

import java.awt.Color;

class ColorAndSize {

    Color m_color = null;
    Integer m_size = null;

    public Color getColor() {
        return m_color;
    }
    
    public void setColor(Color m_color) {
        this.m_color = m_color;
    }
    
    public Integer getSize() {
        return m_size;
    }
    
    public void setSize(Integer m_size) {
        this.m_size = m_size;
    }
}
