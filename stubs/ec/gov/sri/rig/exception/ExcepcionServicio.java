// Stand-in for the shared framework's ExcepcionServicio, which no registry serves.
package ec.gov.sri.rig.exception;

/**
 * Unchecked failure of a service.
 */
public class ExcepcionServicio extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ExcepcionServicio() {
        super();
    }

    public ExcepcionServicio(Throwable causa) {
        super(causa);
    }
}
