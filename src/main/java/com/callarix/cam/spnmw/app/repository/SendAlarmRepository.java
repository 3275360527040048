/*
 * Spring Data repository over PortTransactRetries whose declared method invokes the
 * SWBAPPS.TC_ENVIAR_RETRIES_ALARMA stored procedure.
 */
package com.callarix.cam.spnmw.app.repository;

import com.callarix.cam.spnmw.app.entity.PortTransactRetries;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.query.Procedure;
import org.springframework.stereotype.Repository;

@Repository
public interface SendAlarmRepository extends JpaRepository<PortTransactRetries, Long> {

    /**
     * The four strings go to the procedure's parameters in declaration order; nothing is read
     * back.
     */
    @Procedure(value = "SWBAPPS.TC_ENVIAR_RETRIES_ALARMA")
    void callSendAlarmRetriesProcess( String inAlarmRetries, String inAlarmRetriesExcel, String inErrorCode,
                                    String inErrorMessage);

}
