package com.zalberio.midev.service.mapping.ws.v1;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;

/**
 * The mapping service's checked fault; it carries the fault bean made from the failure.
 */
public class ServiceException extends Exception {
    private final MapInfoDeveloperException m_faultInfo;

    /**
     * Keeps both the fault bean and the cause; getFaultInfo returns the bean as passed, null
     * included.
     */
    public ServiceException(final String message, final MapInfoDeveloperException faultInfo, final Throwable cause) {
        super(message, cause);
        m_faultInfo = faultInfo;
    }

    public MapInfoDeveloperException getFaultInfo() {
        return m_faultInfo;
    }
}
