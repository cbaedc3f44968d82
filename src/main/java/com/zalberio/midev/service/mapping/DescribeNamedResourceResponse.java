/*
 * Base serializable reply for describing a named resource, holding the resource path and an error
 * message; subclasses add the resource definition itself.
 */
package com.zalberio.midev.service.mapping;

import java.io.Serializable;

public class DescribeNamedResourceResponse implements Serializable {
    /**
     * Both fields start null and change only through their setters.
     */
    private String m_errorMessage;
    private String m_path;

    public DescribeNamedResourceResponse() {
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        m_errorMessage = errorMessage;
    }

    public String getPath() {
        return m_path;
    }

    public void setPath(String path) {
        m_path = path;
    }
}
