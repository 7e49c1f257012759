/*
 * One record type that Gson fills for both the records and the issues lists of a RecordPage. Keys
 * missing from a reply leave fields at Java defaults, so numbers read 0 and flags read false
 * rather than signalling that the key was absent. Identity rests on the id alone.
 */
package com.calrebex.myvector.domain.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Modelo de respuesta de los objetos proyecto, orden de trabajo y categoria
 *
 */
public final class Imputacion {

    @Expose
    @SerializedName("semanaFrom")
    public long semanaFrom;

    @Expose
    @SerializedName("semanaTo")
    public long semanaTo;

    @Expose
    @SerializedName("codigoExterno")
    public String codigoExterno;

    @Expose
    @SerializedName("clave")
    public String clave;

    @Expose
    @SerializedName("descripcion")
    public String descripcion;

    @Expose
    @SerializedName("imputacionJira")
    public String imputacionJira;

    @Expose
    @SerializedName("jirable")
    public boolean jirable;

    /**
     * Read from the JSON key id under the Java name recordId; equals and hashCode use only this
     * field.
     */
    @Expose
    @SerializedName("id")
    public String recordId;

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("nombreProyecto")
    public String nombreProyecto;

    /**
     * A separate key from nombreProyecto. Gson sets whichever key the reply contains and leaves
     * the other field null.
     */
    @Expose
    @SerializedName("proyectoNombre")
    public String proyectoNombre;

    @Expose
    @SerializedName("nombreOrdenTrabajo")
    public String nombreOrdenTrabajo;

    @Expose
    @SerializedName("categoria2Nombre")
    public String categoria2Nombre;

    /**
     * Pairs with nombreOrdenTrabajo in the same way: each key fills only its own field.
     */
    @Expose
    @SerializedName("ordenTrabajoNombre")
    public String ordenTrabajoNombre;

    @Expose
    @SerializedName("fecha")
    public long fecha;

    @Expose
    @SerializedName("importe")
    public double importe;

    @Expose
    @SerializedName("nombreCategoriaVenta")
    public String nombreCategoriaVenta;

    @Expose
    @SerializedName("nombreCategoriaReporte")
    public String nombreCategoriaReporte;

    @Expose
    @SerializedName("estado")
    public String estado;

    @Expose
    @SerializedName("estadoId")
    public String estadoId;

    @Expose
    @SerializedName("fechaGasto")
    public long fechaGasto;

    @Expose
    @SerializedName("unidades")
    public int unidades;

    @Expose
    @SerializedName("precioUnitario")
    public double precioUnitario;

    @Expose
    @SerializedName("precio")
    public double precio;

    @Expose
    @SerializedName("moneda")
    public String moneda;

    @Expose
    @SerializedName("monedaId")
    public String monedaId;

    @Expose
    @SerializedName("comentarioImputador")
    public String comentarioImputador;

    @Expose
    @SerializedName("comentarioAprobador")
    public String comentarioAprobador;

    @Expose
    @SerializedName("fechaHasta")
    public long fechaHasta;


    /**
     * Compares only recordId, so two records with id "7" but different text or importe are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Imputacion that = (Imputacion) obj;

        // Null ids match each other. Two records with no id and texts A and B are equal, so a
        // HashSet keeps just one of them.
        return recordId != null ? recordId.equals(that.recordId) : that.recordId == null;

    }

    @Override
    public final int hashCode() {
        // Returns 0 for a null id, in step with equals, so all records without an id share one
        // hash bucket.
        return recordId != null ? recordId.hashCode() : 0;
    }
}
