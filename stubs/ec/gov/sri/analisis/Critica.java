// Stand-in for the shared framework's Critica, which no registry serves.
package ec.gov.sri.analisis;

/**
 * One finding of a check: its type and its message.
 */
public class Critica {

    private final String tipo;

    private final String mensaje;

    public Critica(String tipo, String mensaje) {
        this.tipo = tipo;
        this.mensaje = mensaje;
    }

    public String getTipo() {
        return tipo;
    }

    public String getMensaje() {
        return mensaje;
    }
}
