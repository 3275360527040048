/*
 * Native-SQL repository that lists port transactions whose retry count has reached a configured
 * threshold. Each listed transaction was modified on or after the day before the current date and
 * is not yet in the alarm Excel data table. One query joins three branches, each reading its own
 * threshold from TC_PORT_PARAM_RETRIES, and returns the result as a list of maps.
 */
package com.callarix.cam.spnmw.app.repository;

import com.callarix.cam.spnmw.app.dtos.model.DataToTransferModel;
import com.callarix.cam.spnmw.app.entity.PortTransactRetries;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface PortTransactRetriesRepository extends JpaRepository<PortTransactRetries, Long> {

    /**
     * Branches by product and channel: prepaid rows compare RETRIES against the parameter named
     * RETRIES, postpaid GESTIONADO rows against POSTPAGO_GESTIONADO_RETRIES, and postpaid
     * AUTOGESTIONADO rows against POSTPAGO_AUTOGESTIONADO_RETRIES. For example, with a RETRIES
     * value of 3, a prepaid row with 3 retries is listed and one with 2 is not. A threshold
     * subquery that finds no row yields NULL, so its branch returns nothing; more than one row
     * with the same NOMBRE makes the query fail. NOT EXISTS drops any number already in
     * TC_ALARM_RETRIES_EXCELDATA, and the aliases rename the columns to numberPort, portabilityId,
     * donorOperator, modifiedAt, observations, distributor and sellerName.
     */
    @Query(nativeQuery = true, value =
            " SELECT  a.NUMERO_PORTAR AS numberPort,  a.PORTID as portabilityId,  c.OPERADOR_DONANTE AS donorOperator," +
            "  a.MODIFICADO_EL As modifiedAt,  a.OBSERVACIONES AS observations,  a.DISTRIBUIDOR AS distributor," +
            "  a.EJECUTIVO AS sellerName" +
            "  FROM TC_PORT_TRANSAC_RETRIES a" +
            "  INNER JOIN TC_PORT_TRANSAC c ON a.TCPORTTRANSACID  = c.TCPORTTRANSACID" +
            "  WHERE a.RETRIES >= (SELECT b.VALOR FROM TC_PORT_PARAM_RETRIES b WHERE b.NOMBRE = 'RETRIES')" +
            " AND a.MODIFICADO_EL >= CURRENT_DATE - 1" +
            "  AND c.TIPO_PRODUCTO = 'PREPAGO'" +
            "  AND NOT EXISTS (" +
            "  SELECT 1 FROM TC_ALARM_RETRIES_EXCELDATA e" +
            "  WHERE e.NUMERO_PORTAR = a.NUMERO_PORTAR" +
            " ) UNION ALL" +
            "  SELECT" +
            "  a.NUMERO_PORTAR AS numberPort," +
            "  a.PORTID as portabilityId," +
            "  c.OPERADOR_DONANTE AS donorOperator," +
            "  a.MODIFICADO_EL As modifiedAt," +
            "  a.OBSERVACIONES AS observations," +
            "  a.DISTRIBUIDOR AS distributor," +
            "  a.EJECUTIVO AS sellerName" +
            "  FROM TC_PORT_TRANSAC_RETRIES a" +
            "  INNER JOIN TC_PORT_TRANSAC c ON a.TCPORTTRANSACID = c.TCPORTTRANSACID" +
            "   WHERE a.RETRIES >= (SELECT b.VALOR FROM TC_PORT_PARAM_RETRIES b WHERE b.NOMBRE = 'POSTPAGO_GESTIONADO_RETRIES')" +
            "  AND a.MODIFICADO_EL >= CURRENT_DATE - 1" +
            "  AND c.TIPO_PRODUCTO = 'POSTPAGO'" +
            "  AND a.TIPO_CANAL = 'GESTIONADO'" +
            "  AND NOT EXISTS (" +
            "  SELECT 1 FROM TC_ALARM_RETRIES_EXCELDATA e" +
            "  WHERE e.NUMERO_PORTAR = a.NUMERO_PORTAR" +
            " ) UNION ALL" +
            "  SELECT" +
            "  a.NUMERO_PORTAR AS numberPort," +
            "  a.PORTID as portabilityId," +
            "  c.OPERADOR_DONANTE AS donorOperator," +
            "  a.MODIFICADO_EL As modifiedAt," +
            "  a.OBSERVACIONES AS observations," +
            "  a.DISTRIBUIDOR AS distributor," +
            "  a.EJECUTIVO AS sellerName" +
            "  FROM TC_PORT_TRANSAC_RETRIES a" +
            "  INNER JOIN TC_PORT_TRANSAC c ON a.TCPORTTRANSACID = c.TCPORTTRANSACID" +
            "   WHERE a.RETRIES >= (SELECT b.VALOR FROM TC_PORT_PARAM_RETRIES b WHERE b.NOMBRE = 'POSTPAGO_AUTOGESTIONADO_RETRIES')" +
            "  AND a.MODIFICADO_EL >= CURRENT_DATE - 1" +
            "  AND c.TIPO_PRODUCTO = 'POSTPAGO'" +
            "  AND a.TIPO_CANAL = 'AUTOGESTIONADO'" +
            "  AND NOT EXISTS (" +
            "  SELECT 1 FROM TC_ALARM_RETRIES_EXCELDATA e" +
            "  WHERE e.NUMERO_PORTAR = a.NUMERO_PORTAR" +
            " )"
    )
    List<Map<DataToTransferModel, Object>> findAllAlarmedTransacts();

}
