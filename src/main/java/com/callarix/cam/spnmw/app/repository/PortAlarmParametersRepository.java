/*
 * Spring Data repository for PortAlarmParameters entities keyed by Long, adding one lookup by
 * name.
 */
package com.callarix.cam.spnmw.app.repository;

import com.callarix.cam.spnmw.app.entity.PortAlarmParameters;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PortAlarmParametersRepository extends JpaRepository<PortAlarmParameters, Long> {

    /**
     * Yields an empty Optional when no row has the name; two or more matching rows make Spring
     * Data throw instead.
     */
    @Query("SELECT p FROM PortAlarmParameters p WHERE p.name = :name ")
    Optional<PortAlarmParameters> findConfig(@Param("name")String name);

}
