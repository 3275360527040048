/*
 * Spring Data repository for AlarmRetries entities keyed by Long. Besides the inherited CRUD
 * methods, it declares one JPQL query that picks the rows due for export.
 */
package com.callarix.cam.spnmw.app.repository;

import com.callarix.cam.spnmw.app.entity.AlarmRetries;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface AlarmRetriesRepository extends JpaRepository<AlarmRetries, Long> {

    @Query("SELECT a FROM AlarmRetries a WHERE a.reportedDate >= CURRENT_DATE - 1")
    List<AlarmRetries> findDataToExport();

}
