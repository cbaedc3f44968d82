/*
 * Carries the result of describing one named feature label source: the inherited path and error
 * message plus the label source definition, all null until their setters run.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource;

public final class DescribeNamedFeatureLabelSourceResponse extends DescribeNamedResourceResponse {
    private FeatureLabelSource m_labelSource;

    public DescribeNamedFeatureLabelSourceResponse() {
    }

    public FeatureLabelSource getLabelSource() {
        return m_labelSource;
    }

    public void setLabelSource(FeatureLabelSource labelSource) {
        m_labelSource = labelSource;
    }
}
