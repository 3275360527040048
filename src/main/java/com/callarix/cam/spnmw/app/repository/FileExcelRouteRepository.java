/*
 * Spring Data repository that offers only the inherited CRUD methods for FileExcelRoute entities
 * keyed by Long.
 */
package com.callarix.cam.spnmw.app.repository;

import com.callarix.cam.spnmw.app.entity.FileExcelRoute;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface FileExcelRouteRepository extends JpaRepository<FileExcelRoute, Long> {
}
