/*
 * Resolves a named feature label source and describes it. The lookup uses the session fixed at
 * construction, and a repository Resource result is unwrapped to its underlying resource. describe
 * then marshals the result through LayerMarshaller into a definition label source. The response
 * carries that label source and a path built from the requested name.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.mapping.labeling.IFeatureLabelSource;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.repository.utils.RepositoryUtilities;
import com.zalberio.midev.resource.ResourceSupportHelper;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.LabelSource;
import com.zalberio.midev.service.mapping.util.MappingServiceUtilities;

public final class NamedLabelSourceDescriber
{
    private final Session m_session;

    public NamedLabelSourceDescriber(Session session)
    {
        m_session = session;
    }

    public DescribeNamedFeatureLabelSourceResponse describe(final DescribeNamedResourceRequest request)
            throws Exception
    {
        final IFeatureLabelSource iLabelSource = getFeatureLabelSource(request.getNamedResource());
        final LabelSource labelSource = LayerMarshaller.marshal(iLabelSource);
        final DescribeNamedFeatureLabelSourceResponse response = new DescribeNamedFeatureLabelSourceResponse();
        // The cast requires LayerMarshaller to return a FeatureLabelSource for a feature label
        // source input; any other LabelSource subtype throws ClassCastException here.
        response.setLabelSource((FeatureLabelSource)labelSource);
        // The reported path is the requested name joined onto the root "/", not the name exactly
        // as it was passed in.
        response.setPath(RepositoryUtilities.combinePaths("/", request.getNamedResource()));
        return response;
    }

    public IFeatureLabelSource getFeatureLabelSource(final String resource)
            throws Exception
    {
        IFeatureLabelSource iLabelSource = MappingServiceUtilities.getResource(resource, IFeatureLabelSource.class, m_session);
        // Only a repository Resource wrapper is swapped for its underlying resource, cast through
        // the SPI Resource type. Any other result is returned unchanged, including null, since
        // instanceof is false for null.
        if (iLabelSource instanceof Resource) {
            iLabelSource = (IFeatureLabelSource)ResourceSupportHelper.getUnderlyingResource((com.zalberio.midev.repository.spi.Resource)iLabelSource);
        }

        return iLabelSource;
    }
}
