/*
 * Translates labelling and visibility settings of the mapping library into their mappingcommon
 * service types. Label properties are dispatched by subtype to a field-by-field copier that sets
 * only the values present and passes units, geometry and style to the shared unit, geometry and
 * style marshallers. That copier uses the overloaded enum helpers for alignment, justification,
 * orientation, recalculation and duplicate handling. Visibility constraints are gathered into a
 * list that is returned only when at least one zoom or scale constraint is found. Every enum
 * helper maps null to null and throws MapInfoRuntimeException for a constant it has no case for.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.geometry.jaxb.GeometryMarshaller;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.ZoomVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.AllowDuplicate;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.mappingcommon.v1.AllowDuplicateType;
import com.zalberio.midev.service.mappingcommon.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.Justification;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.LabelRelativeOrientationType;
import com.zalberio.midev.service.mappingcommon.v1.RecalculationType;
import com.zalberio.midev.service.mappingcommon.v1.VerticalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraint;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.style.jaxb.v1.StyleMarshaller;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.util.MapInfoRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that marshals SDK label properties, visibility constraints and
 * related enumerations into their com.zalberio.midev.service.mappingcommon.v1 equivalents.
 */
public final class MappingCommonMarshaller
{
    /** private constructor because this is a pure static class */
    private MappingCommonMarshaller()
    {
    }

    /**
     * Converts the LabelProperties of the SDK into the service side LabelProperties.
     * 
     * @param labelProperties
     *            the LabelProperties to be converted
     * @return a service side LabelProperties, equivalent to +labelProperties+
     */
    public static LabelProperties marshal( final com.zalberio.midev.mapping.labeling.LabelProperties labelProperties )
    {
        if( labelProperties == null )
        {
            return null;
        }

        // Only TextLabelProperties is supported; any other subtype throws
        // UnsupportedOperationException.
        if( labelProperties instanceof TextLabelProperties )
        {
            // The cast selects the private TextLabelProperties overload; without it the call would
            // resolve to this same method and recurse.
            return marshal( (TextLabelProperties)labelProperties );
        }
        else
            throw new UnsupportedOperationException();
    }

    /**
     * Converts the TextLabelProperties of the SDK into the service side LabelProperties.
     * 
     * @param labelProperties
     *            the TextLabelProperties to be converted
     * @return a service side LabelProperties, equivalent to +labelProperties+
     */
    private static LabelProperties marshal( final TextLabelProperties labelProperties )
    {
        if( labelProperties == null )
        {
            return null;
        }

        // Each property below is copied only when non-null, so an absent value leaves the service
        // field unset rather than writing a default.
        final LabelProperties result = new LabelProperties();

        if( labelProperties.allowDuplicate() != null )
        {
            result.setAllowDuplicate( marshal( labelProperties.allowDuplicate() ) );
        }

        if( labelProperties.allowOutOfView() != null )
        {
            result.setAllowOutOfView( labelProperties.allowOutOfView() );
        }

        if( labelProperties.allowOverlap() != null )
        {
            result.setAllowOverlap( labelProperties.allowOverlap() );
        }
        
        if(labelProperties.getRotation() != null)
        {
            result.setAngle( UnitMarshaller.marshal(labelProperties.getRotation()) );
        }
        
        if( labelProperties.getHorizontalAlignment() != null )
        {
            result.setHorizontalAlignment( marshal( labelProperties.getHorizontalAlignment() ) );
        }

        if(labelProperties.getJustification() != null)
        {
            result.setJustification(marshal(labelProperties.getJustification()));
        }

        if( labelProperties.getOrientationType() != null )
        {
            result.setLabelRelativeOrientation( marshal( labelProperties.getOrientationType() ) );
        }

        if( labelProperties.getRecalculationType() != null )
        {
            result.setRecalculationType( marshal( labelProperties.getRecalculationType() ) );
        }

        if( labelProperties.getReferenceGeometry() != null )
        {
            // The reference geometry is cast to IFeatureGeometry before marshalling; only a result
            // that is a service Point is kept, so any other geometry type is dropped without
            // error.
            final IFeatureGeometry referenceGeom = (IFeatureGeometry)labelProperties.getReferenceGeometry();
            final FeatureGeometry geom = GeometryMarshaller.marshal( referenceGeom );
            if( geom instanceof Point )
            {
                result.setReferenceGeometry( (Point)geom );
            }
        }

        if( labelProperties.getStyle() != null )
        {
            result.setStyle( StyleMarshaller.marshal( labelProperties.getStyle() ) );
        }

        if( labelProperties.getVerticalAlignment() != null )
        {
            result.setVerticalAlignment( marshal( labelProperties.getVerticalAlignment() ) );
        }

        // Offsets carry only their numeric value, and a zero offset counts as absent: an X offset
        // of 0.0 is omitted while 2.5 is written as 2.5.
        if( ( labelProperties.getXOffset() != null ) && ( labelProperties.getXOffset().getValue() != 0.0 ) )
        {
            result.setXOffset( labelProperties.getXOffset().getValue() );
        }

        if( ( labelProperties.getYOffset() != null ) && ( labelProperties.getYOffset().getValue() != 0.0 ) )
        {
            result.setYOffset( labelProperties.getYOffset().getValue() );
        }

        return result;
    }

    /**
     * Converts a visibility constraints into a VisibilityConstraintList.
     * 
     * @param visibilityConstraints
     *            the visibility constraints to be converted
     * @return a VisibilityConstraintList, equivalent to +visibilityConstraints+, or null if there
     *         are no zoom or scale visibility constraints
     */
    public static VisibilityConstraintList marshal(
        final Iterable<IVisibilityConstraint> visibilityConstraints )
    {
        // Converted constraints are gathered first so the method can return null instead of an
        // empty list.
        final List<VisibilityConstraint> vcList = new ArrayList<VisibilityConstraint>();
        if( visibilityConstraints != null )
        {
            // Only zoom and scale constraints are converted, in input order; any other
            // implementation is skipped.
            for( final IVisibilityConstraint ivc : visibilityConstraints )
            {
                if( ivc instanceof ZoomVisibilityConstraint )
                {
                    final ZoomVisibilityConstraint zvc = (ZoomVisibilityConstraint)ivc;
                    final com.zalberio.midev.service.mappingcommon.v1.ZoomVisibilityConstraint vc = new com.zalberio.midev.service.mappingcommon.v1.ZoomVisibilityConstraint();
                    // Zoom limits go through UnitMarshaller, while the scale limits below are
                    // copied as plain numbers.
                    vc.setMaxZoom( UnitMarshaller.marshal( zvc.getMaxZoom() ) );
                    vc.setMinZoom( UnitMarshaller.marshal( zvc.getMinZoom() ) );
                    vcList.add( vc );
                }
                else if(ivc instanceof ScaleVisibilityConstraint){
                    final ScaleVisibilityConstraint svc = (ScaleVisibilityConstraint)ivc;
                    final com.zalberio.midev.service.mappingcommon.v1.ScaleVisibilityConstraint vc = new com.zalberio.midev.service.mappingcommon.v1.ScaleVisibilityConstraint();
                    vc.setMaxScale(svc.getMaxScale());
                    vc.setMinScale(svc.getMinScale());
                    vcList.add (vc);
                }
            }
        }
        VisibilityConstraintList result = null;
        // For example, input holding one zoom constraint and one of another kind yields a list of
        // one, while a null input or one holding neither kind returns null.
        if(!vcList.isEmpty()){
            result = new VisibilityConstraintList();
            result.getVisibilityConstraint().addAll( vcList );
        }
        return result;
    }

    /**
     * FOLLOW_PATH and PARALLEL map by name; any other constant throws ComEx_InvalidEnumValue
     * carrying the value.
     */
    private static LabelRelativeOrientationType marshal(
        final com.zalberio.midev.mapping.labeling.LabelRelativeOrientationType labelRelativeOrientation )
    {
        if( labelRelativeOrientation == null )
        {
            return null;
        }

        switch( labelRelativeOrientation )
        {
        case FOLLOW_PATH:
            return LabelRelativeOrientationType.FOLLOW_PATH;
        case PARALLEL:
            return LabelRelativeOrientationType.PARALLEL;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue",
                new Object[] { labelRelativeOrientation } );
        }
    }

    /**
     * ALL, INTERLAYER and INTRALAYER map by name; an unhandled constant throws
     * ComEx_InvalidEnumValue carrying it.
     */
    private static AllowDuplicateType marshal( final AllowDuplicate allowDuplicate )
    {
        if( allowDuplicate == null )
        {
            return null;
        }

        switch( allowDuplicate )
        {
        case ALL:
            return AllowDuplicateType.ALL;
        case INTERLAYER:
            return AllowDuplicateType.INTERLAYER;
        case INTRALAYER:
            return AllowDuplicateType.INTRALAYER;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue", new Object[] { allowDuplicate } );
        }
    }

    /**
     * ALWAYS, NEVER and OUT_OF_VIEW map by name; an unhandled constant throws
     * ComEx_InvalidEnumValue carrying it.
     */
    private static RecalculationType marshal(
        final com.zalberio.midev.mapping.labeling.RecalculationType recalculationType )
    {
        if( recalculationType == null )
        {
            return null;
        }

        switch( recalculationType )
        {
        case ALWAYS:
            return RecalculationType.ALWAYS;
        case NEVER:
            return RecalculationType.NEVER;
        case OUT_OF_VIEW:
            return RecalculationType.OUT_OF_VIEW;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue", new Object[] { recalculationType } );
        }
    }
    
    /**
     * BASELINE, BOTTOM, MIDDLE and TOP map by name; null returns null, and an unhandled constant
     * throws ComEx_InvalidEnumValue carrying it.
     */
    public static VerticalAlignmentType marshal(VerticalAlignment verticalAlignment) 
    {
        if( verticalAlignment== null )
        {
            return null;
        }

        switch( verticalAlignment)
        {
        case BASELINE:
            return VerticalAlignmentType.BASELINE;
        case BOTTOM:
            return VerticalAlignmentType.BOTTOM;
        case MIDDLE:
            return VerticalAlignmentType.MIDDLE;
        case TOP:
            return VerticalAlignmentType.TOP;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue", new Object[] { verticalAlignment} );
        }        
    }

    /**
     * CENTER, LEFT and RIGHT map by name; null returns null, and an unhandled constant throws
     * ComEx_InvalidEnumValue carrying it.
     */
    public static HorizontalAlignmentType marshal(HorizontalAlignment horizontalAlignment)
    {
        if( horizontalAlignment== null )
        {
            return null;
        }

        switch( horizontalAlignment)
        {
        case CENTER:
            return HorizontalAlignmentType.CENTER;
        case LEFT:
            return HorizontalAlignmentType.LEFT;
        case RIGHT:
            return HorizontalAlignmentType.RIGHT;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue", new Object[] { horizontalAlignment} );
        }        
    }
    
    /**
     * The fully qualified parameter type separates the library Justification from the service
     * Justification returned here; LEFT, CENTER and RIGHT map by name.
     */
    private static Justification marshal(com.zalberio.midev.style.Justification justification)
    {
        if( justification== null )
        {
            return null;
        }

        switch( justification)
        {
        case LEFT:
            return Justification.LEFT;
        case CENTER:
            return Justification.CENTER;
        case RIGHT:
            return Justification.RIGHT;
        default:
            throw new MapInfoRuntimeException( "ComEx_InvalidEnumValue", new Object[] { justification} );
        }        
    }

}
