package app.agent.control;

/**
 * UriValidationErrorMap relies on the declaration order, so reordering these constants changes its
 * mapping.
 */
public enum UriValidationError {
    INVALID_URI,
    MISSING_HOST,
    RELEASE_REQUIRES_TLS,
    UNSUPPORTED_SCHEME;

}
